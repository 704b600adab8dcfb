/*
 * RecyclerView adapter that shows each string as a thumbnail loaded by Glide; setImages swaps the
 * whole list and redraws all rows, and a tap sends the current list and the tapped position to the
 * listener.
 */
package images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welnonia.finder.databinding.ItemImageBinding
import com.welnonia.sound.finder.R

/** A row of a bird's images; a tap hands on all of them and the position tapped. */
class ImageAdapter(private val listener: (List<String>, Int) -> Unit) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    private var images: List<String> = emptyList()

    fun setImages(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The position is read at tap time, not captured at bind, so a moved row reports where it
        // is now; it is -1 (NO_POSITION) while the row is being removed.
        holder.binding.root.setOnClickListener { listener(images, holder.bindingAdapterPosition) }
        Glide.with(holder.binding.thumb).load(images[position]).placeholder(R.drawable.img_noimage).into(holder.binding.thumb)
    }

    class ImageViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}
