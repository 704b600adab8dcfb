/*
 * Binds each BirdNet result to a row by splitting its species string on ";". The title takes the
 * part after the first ";", falling back to the first part, and the description formats the first
 * part and the score through a string resource. DiffCallback keys rows by the species string, and
 * a click passes the whole BirdNet to the listener.
 */
package results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.finder.data.model.BirdNet
import com.welnonia.finder.databinding.ItemBirdNetBinding
import com.welnonia.sound.finder.R

/**
 * The species a recording matched. A species reads "Scientific name;Common name"; the row shows
 * the common name, the scientific name and the score.
 */
class BirdAdapter(private val listener: (BirdNet) -> Unit) : ListAdapter<BirdNet, BirdAdapter.BirdViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BirdViewHolder(ItemBirdNetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BirdViewHolder, position: Int) {
        val net = getItem(position)
        val names = net.species.split(";")
        // With "Tyto alba;Barn Owl" the title is "Barn Owl"; a species without ";" splits into one
        // part, getOrNull(1) is null, and the whole trimmed string is shown.
        holder.binding.title.text = names.getOrNull(1)?.trim() ?: names[0].trim()
        // The first part, the scientific name, and the score fill the species_score resource.
        holder.binding.description.text = holder.binding.root.context.getString(R.string.species_score, names[0].trim(), net.score)
        // Set on every bind, so a recycled row shows the same image as a new one.
        holder.binding.thumb.setImageResource(R.drawable.img_noimage)
        holder.binding.root.setOnClickListener { listener(net) }
    }

    class BirdViewHolder(val binding: ItemBirdNetBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<BirdNet>() {
        /**
         * Rows with the same species are one item; a new score for that species rebinds the row in
         * place.
         */
        override fun areItemsTheSame(oldItem: BirdNet, newItem: BirdNet) = oldItem.species == newItem.species

        override fun areContentsTheSame(oldItem: BirdNet, newItem: BirdNet) = oldItem == newItem
    }
}
