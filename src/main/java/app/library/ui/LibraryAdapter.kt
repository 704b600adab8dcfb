package app.library.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.setSafeOnClickListener
import com.welnonia.finder.data.model.Data
import com.welnonia.finder.data.model.Signet
import com.welnonia.finder.databinding.ItemListLibraryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import java.util.concurrent.Executors

private val diffExecutor = Executors.newSingleThreadExecutor()

class LibraryAdapter(private val listener: (Data) -> Unit) :
    ListAdapter<Data, LibraryAdapter.LibraryViewHolder>(
        AsyncDifferConfig.Builder(DataDiffCallback.instance).apply {
            /**
             * Diffs run off the main thread, one at a time in submission order, on a thread that
             * every adapter of this kind shares.
             */
            setBackgroundThreadExecutor(diffExecutor)
        }.build()
    ) {

    // One label is shared by every row, not stored per item.
    private var signet: String = Signet.OTHERS.value

    fun submitSignetList(list: List<Data>, signet: String) {
        // Set once the new list is in place, and every row is bound again, so rows kept by the
        // diff and rows of the old list each show the signet of the list they belong to.
        submitList(list) {
            this.signet = signet
            notifyItemRangeChanged(0, itemCount)
        }
    }

    class DataDiffCallback private constructor() : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean =
            oldItem.id == newItem.id

        /**
         * Relies on Data's equals to detect a changed row.
         */
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem

        companion object {
            val instance = DataDiffCallback()
        }
    }

    inner class LibraryViewHolder(private val binding: ItemListLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Data): ViewTarget<ImageView, Drawable> = binding.run {
            root.setSafeOnClickListener { listener.invoke(item) }
            name.text = item.name
            // Only the first character is uppercased, e.g. "seeds" becomes "Seeds".
            type.text = signet.replaceFirstChar { it.uppercase() }
            Glide.with(root.context)
                .load(item.image)
                .centerCrop()
                .into(nameImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val binding =
            ItemListLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LibraryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
