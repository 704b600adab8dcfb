package app.birds.list;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.welnonia.finder.data.model.Bird;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless instance; the private constructor keeps it the only one.
 */
public final class BirdDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final BirdDiffCallback instance = new BirdDiffCallback();

    private BirdDiffCallback() {
    }

    @Override
    @SuppressLint("DiffUtilEquals")
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two Birds match on name alone, so different birds sharing a name count as the same. Any
        // other pair gets the same comparison as areContentsTheSame.
        if (!(oldItem instanceof Bird) || !(newItem instanceof Bird)) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        return Intrinsics.areEqual(((Bird) oldItem).getName(), ((Bird) newItem).getName());
    }
}
