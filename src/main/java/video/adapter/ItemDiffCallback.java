/*
 * Tells DiffUtil how to compare items in a list that mixes BirdVideo entries with other objects.
 * Two videos count as the same item when their ytId matches, so an edited video updates its row in
 * place; any other pair is the same item only when equal. Contents are always compared with
 * equals.
 */
package video.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.welnonia.finder.data.model.BirdVideo;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final ItemDiffCallback INSTANCE;

    @Override // DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof BirdVideo) && (newItem instanceof BirdVideo)) {
            return Intrinsics.areEqual(((BirdVideo) oldItem).getYtId(), ((BirdVideo) newItem).getYtId());
        }
        // Ads are compared by equality like any other item.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // DiffUtil.ItemCallback
    @SuppressLint({"DiffUtilEquals"})
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    private ItemDiffCallback() {
    }

    static {
        INSTANCE = new ItemDiffCallback();
    }
}
