/*
 * Lists signet groups by name with a picture and passes a tapped group to the listener given to
 * the constructor. Each bind installs a GroupClickHandler, which reaches the listener through
 * getListener, and asks Glide to load the image of the group's first data entry. Diffing runs on a
 * single-thread executor created for each instance, and groups are matched by family group name.
 */
package app.library.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.finder.data.model.Data;
import com.welnonia.finder.data.model.SignetData;
import com.welnonia.finder.databinding.ItemGroupNameBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewExtensions;

public final class SignetGroupAdapter extends ListAdapter<SignetData, SignetGroupAdapter.GroupViewHolder> {
    private final Function1<SignetData, Unit> listener;

    public SignetGroupAdapter(Function1<? super SignetData, Unit> listener) {
        super(new AsyncDifferConfig.Builder<>(GroupDiffCallback.INSTANCE)
                .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
                .build());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<SignetData, Unit>) listener;
    }

    /**
     * Read by GroupClickHandler when a row is tapped.
     */
    public final Function1<SignetData, Unit> getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SignetData item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // bind returns the Glide target, which is not used here.
        holder.bind(item);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemGroupNameBinding binding =
                ItemGroupNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GroupViewHolder(binding);
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final ItemGroupNameBinding binding;

        public GroupViewHolder(ItemGroupNameBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ViewTarget<ImageView, Drawable> bind(SignetData item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemGroupNameBinding binding = this.binding;
            SignetGroupAdapter adapter = SignetGroupAdapter.this;
            // The root is the click target, so a tap anywhere on the row counts.
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The handler captures this item, so a recycled holder reports the group it was last
            // bound to.
            ViewExtensions.setSafeOnClickListener(root, new GroupClickHandler(adapter, item));
            TextView nameView = binding.name;
            nameView.setText(item.getFamilyGroupName());

            // The group's picture is the image of its first entry, if any
            RequestManager requestManager = Glide.with(binding.getRoot().getContext());
            // Null for a group whose data list is empty.
            Data firstData = kotlin.collections.CollectionsKt.firstOrNull(item.getData());
            RequestBuilder<Drawable> request =
                    requestManager.load(firstData != null ? firstData.getImage() : null).centerCrop();
            ViewTarget<ImageView, Drawable> target = request.into(binding.nameImage);
            Intrinsics.checkNotNullExpressionValue(target, "binding.run {\n          \u2026 .into(imgName)\n        }");

            return target;
        }
    }

    /**
     * Groups match by family group name and count as unchanged only when fully equal. A group that
     * keeps its name but has different data is the same item with new contents and rebinds in
     * place, while a renamed group counts as removed and inserted.
     */
    public static final class GroupDiffCallback extends DiffUtil.ItemCallback<SignetData> {
        public static final GroupDiffCallback INSTANCE = new GroupDiffCallback();

        private GroupDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(SignetData oldItem, SignetData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SignetData oldItem, SignetData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getFamilyGroupName(), newItem.getFamilyGroupName());
        }
    }
}
