/*
 * Shows a mixed list in which each Bird3DModel becomes a model row and any other item becomes a
 * medium native ad row. getItemViewType picks the type from the item's class, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder's class, so all
 * three must agree. DiffCallback matches models by embed URL and other items by equality, which
 * lets ListAdapter update rows in place. A tap on a model row passes the model and its position at
 * tap time to the listener given at construction.
 */
package model3dlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.banner.NativeAdViewHolder
import app.ui.setSafeOnClickListener
import base.ads.framework.databinding.ItemAdMediumBinding
import com.bumptech.glide.RequestManager
import com.welnonia.finder.data.model.Bird3DModel
import com.welnonia.finder.databinding.Item3dModelBinding
import com.welnonia.sound.finder.R

/** The 3D models of a bird, with native ad rows between them. */
class Model3DAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val listener: (Bird3DModel, Int) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Anything that is not a Bird3DModel counts as an ad, so ad items of any class can sit in the
     * list.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is Bird3DModel) MODEL else AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // MODEL gets the model row; every other view type gets the ad layout.
        return if (viewType == MODEL) ModelViewHolder(Item3dModelBinding.inflate(inflater, parent, false))
        else NativeAdViewHolder(ItemAdMediumBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class matches the item's class because both follow getItemViewType for the
        // same position.
        when (holder) {
            is ModelViewHolder -> holder.bind(getItem(position) as Bird3DModel)
            is NativeAdViewHolder -> holder.bind(getItem(position))
        }
    }

    inner class ModelViewHolder(private val binding: Item3dModelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Bird3DModel) {
            // layoutPosition is read when the tap happens, so a row that has moved since binding
            // reports its current place.
            binding.root.setSafeOnClickListener { listener(model, layoutPosition) }
            binding.tvName.text = model.name
            // Only the first thumbnail image is used; the placeholder shows until it loads.
            glide.load(model.thumbnails.images.firstOrNull()?.url).placeholder(R.drawable.img_noimage).into(binding.ivThumb)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Two models are the same row when their embedUrl matches, even if other fields differ;
         * areContentsTheSame then decides whether to rebind. Ad items compare by equals.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is Bird3DModel && newItem is Bird3DModel) oldItem.embedUrl == newItem.embedUrl else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private companion object {
        /**
         * MODEL and AD only need to differ; AD is also the type of any non-model item.
         */
        const val MODEL = 1
        const val AD = 0
    }
}
