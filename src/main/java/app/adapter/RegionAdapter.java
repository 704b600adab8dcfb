/*
 * Shows region names with a select mark and passes taps to a caller-supplied callback with the
 * model and position. setRegions picks the starting selection by matching region names against the
 * region of the country in MyPref, falling back to row 0, and then submits the list. A commit
 * callback redraws every row once the list is in place. After that, setSelectedIndex moves the
 * mark by redrawing the old and new rows, and each bind compares selectedIndex with its row
 * position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.welnonia.finder.data.model.RegionModel;
import com.welnonia.finder.databinding.ItemRegionBinding;
import com.welnonia.finder.utils.MyPref;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class RegionAdapter extends ListAdapter<RegionModel, RegionAdapter.RegionViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Receives the tapped model and the holder's position at tap time; its Unit result is ignored.
     */
    private final Function2<? super RegionModel, ? super Integer, Unit> listener;
    /**
     * Adapter position of the marked row, read by every bind. It is 0 until setRegions or
     * setSelectedIndex changes it.
     */
    private int selectedIndex;

    public RegionAdapter(Function2<? super RegionModel, ? super Integer, Unit> listener) {
        super(new AsyncDifferConfig.Builder<>(RegionDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        this.listener = listener;
    }

    public final void setRegions(List<RegionModel> regions) {
        int foundIndex = -1;
        int index = 0;
        for (RegionModel item : regions) {
            // The stored region is read from MyPref again on each comparison. Intrinsics.areEqual
            // treats two nulls as a match.
            if (Intrinsics.areEqual(item.getName(), MyPref.instance.getCountry().getRegion())) {
                foundIndex = index;
                break;
            }
            index++;
        }
        // savedIndex equals the first matching position when one exists and 0 otherwise. For
        // example, regions [North, South, East] with stored region East give 2, while a stored
        // region that is not listed gives 0.
        int savedIndex = 0;
        if (foundIndex != -1) {
            for (RegionModel model : regions) {
                if (Intrinsics.areEqual(model.getName(), MyPref.instance.getCountry().getRegion())) {
                    break;
                }
                savedIndex++;
            }
        }
        // The selection is set before submitList, so rows bound for the new list read it. Rows the
        // diff keeps are redrawn once the list is in place, so the mark moves with the selection.
        selectedIndex = savedIndex;
        // The callback runs after the diff is applied, so getItemCount is the new size; with 4
        // regions, rows 0 to 3 are all rebound.
        submitList(regions, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        private final ItemRegionBinding binding;

        public RegionViewHolder(ItemRegionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(RegionModel regionModel) {
            ItemRegionBinding binding = this.binding;
            RegionAdapter regionAdapter = RegionAdapter.this;
            RegionViewHolder regionViewHolder = this;
            // The position is read when the tap happens, not at bind time, so it follows moves
            // made by later diffs. It can be RecyclerView.NO_POSITION for a row being removed.
            binding.getRoot().setOnClickListener(view -> {
                Function2<? super RegionModel, ? super Integer, Unit> itemClickListener = regionAdapter.listener;
                int adapterPosition = regionViewHolder.getAbsoluteAdapterPosition();
                itemClickListener.invoke(regionModel, adapterPosition);
            });
            binding.continentName.setText(regionModel.getName());
            // Only the row at the selected position shows the mark.
            binding.selectImage.setVisibility(regionAdapter.getSelectedIndex() == getAbsoluteAdapterPosition() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRegionBinding binding = ItemRegionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RegionViewHolder(binding);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Redraws the old row and then the new one. For example, changing from 1 to 4 rebinds rows 1
     * and 4, and those binds hide and show the mark.
     */
    public final void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    /**
     * Both checks use the models' equality, so a region whose data changed is reported as removed
     * and inserted rather than updated.
     */
    public static final class RegionDiffCallback extends DiffUtil.ItemCallback<RegionModel> {
        public static final RegionDiffCallback INSTANCE = new RegionDiffCallback();

        private RegionDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(RegionModel oldItem, RegionModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(RegionModel oldItem, RegionModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
