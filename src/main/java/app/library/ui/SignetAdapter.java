/*
 * Lists signets as SVG images loaded from the app's assets and keeps one selected position, which
 * gets a highlight background. A tap reports the tapped item and its position to the listener
 * passed in. setSelectedPosition rebinds the old and new positions so the highlight moves, and
 * bind picks the background by comparing the holder's position with the stored one. Diffing runs
 * on a single-thread executor created for each adapter instance.
 */
package app.library.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.finder.data.model.Signet;
import com.welnonia.finder.databinding.ItemSignetBinding;
import com.welnonia.sound.finder.R;
import com.caverock.androidsvg.SVG;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SignetAdapter extends ListAdapter<Signet, SignetAdapter.SignetViewHolder> {
    private final Function2<Signet, Integer, Unit> listener;

    /**
     * Starts at 0, so the first item is highlighted until another position is set. The field is
     * read in bind and written in setSelectedPosition.
     */
    private int selectedPosition;

    public SignetAdapter(Function2<? super Signet, ? super Integer, Unit> listener) {
        super(new AsyncDifferConfig.Builder<>(SignetDiffCallback.INSTANCE)
                .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
                .build());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function2<Signet, Integer, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(SignetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Signet item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public SignetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSignetBinding binding =
                ItemSignetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SignetViewHolder(binding);
    }

    public final class SignetViewHolder extends RecyclerView.ViewHolder {
        private final ItemSignetBinding binding;

        public SignetViewHolder(ItemSignetBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onItemClick(
                SignetAdapter signetAdapter,
                Signet signet,
                SignetViewHolder signetViewHolder,
                View view
        ) {
            Intrinsics.checkNotNullParameter(signetAdapter, "this$0");
            Intrinsics.checkNotNullParameter(signet, "$item");
            Intrinsics.checkNotNullParameter(signetViewHolder, "this$1");
            // The position is read when the click happens, not when the row was bound, so it
            // follows any later moves of the item.
            signetAdapter.listener.invoke(signet, signetViewHolder.getAbsoluteAdapterPosition());
        }

        public final void bind(Signet item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemSignetBinding binding = this.binding;
            SignetAdapter adapter = SignetAdapter.this;
            SignetViewHolder holder = this;
            // Set on every bind, so the listener reports the item this holder was most recently
            // bound to.
            binding.getRoot().setOnClickListener(view -> onItemClick(adapter, item, holder, view));
            Drawable background;

            // For an item whose value is 7, the asset path is library/signets/7.svg.
            String path = "library/signets/" + item.getValue() + ".svg";

            // Only the selected item gets the highlight background
            if (this.getAbsoluteAdapterPosition() == SignetAdapter.this.selectedPosition) {
                Context context = binding.getRoot().getContext();
                background = ContextCompat.getDrawable(context, R.drawable.bg_tap_bird);
            } else {
                background = null;
            }

            binding.getRoot().setBackground(background);
            // Errors from reading the asset or parsing the SVG are printed and swallowed, so one
            // bad file does not stop the list from binding.
            try {
                SVG svg = SVG.getFromAsset(binding.getRoot().getContext().getAssets(), path);
                binding.signetImage.setSVG(svg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Both the old and the new position are notified, so the old row loses the highlight and the
     * new one gains it. With old 2 and new 5, rows 2 and 5 rebind. Passing the current position
     * notifies the same row twice.
     */
    public final void setSelectedPosition(int position) {

        final int old = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Both checks use reference equality, so only the same Signet instance counts as unchanged. An
     * equal but newly created object is treated as a different item.
     */
    public static final class SignetDiffCallback extends DiffUtil.ItemCallback<Signet> {
        public static final SignetDiffCallback INSTANCE = new SignetDiffCallback();

        private SignetDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Signet oldItem, Signet newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }

        @Override
        public boolean areItemsTheSame(Signet oldItem, Signet newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }
    }
}
