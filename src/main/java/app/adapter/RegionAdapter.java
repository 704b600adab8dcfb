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

    private final Function2<? super RegionModel, ? super Integer, Unit> listener;
    private int selectedIndex;

    public RegionAdapter(Function2<? super RegionModel, ? super Integer, Unit> listener) {
        // Both checks compare whole models by equality, so any changed field makes the entry a
        // different item.
        super(new AsyncDifferConfig.Builder<>(RegionDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        this.listener = listener;
    }

    public final void setRegions(List<RegionModel> regions) {
        // Finds the first region whose name equals the saved country's region. The selection falls
        // back to 0 when none matches.
        int needFindRegionIndex = -1;
        int index1 = 0;
        for (RegionModel item : regions) {
            if (Intrinsics.areEqual(item.getName(), MyPref.instance.getCountry().getRegion())) {
                needFindRegionIndex = index1;
                break;
            }
            index1++;
        }
        int index2 = 0;
        if (needFindRegionIndex != -1) {
            for (RegionModel model : regions) {
                if (Intrinsics.areEqual(model.getName(), MyPref.instance.getCountry().getRegion())) {
                    break;
                }
                index2++;
            }
        }
        // The selection is set before submitList, so rows bound for the new list read it. Rows the
        // diff keeps are redrawn once the list is in place, so the mark moves with the selection.
        selectedIndex = index2;
        submitList(regions, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        private final ItemRegionBinding binding;

        public RegionViewHolder(ItemRegionBinding itemRegionBinding) {
            super(itemRegionBinding.getRoot());
            this.binding = itemRegionBinding;
        }

        public final void bind(RegionModel regionModel) {
            ItemRegionBinding binding = this.binding;
            RegionAdapter regionAdapter = RegionAdapter.this;
            RegionViewHolder regionViewHolder = this;
            binding.getRoot().setOnClickListener(view -> {
                Function2<? super RegionModel, ? super Integer, Unit> itemClickListener = regionAdapter.listener;
                // The position is read at click time, not bind time, so it reflects moves since
                // binding. It may be RecyclerView.NO_POSITION.
                int adapterPosition = regionViewHolder.getAbsoluteAdapterPosition();
                itemClickListener.invoke(regionModel, adapterPosition);
            });
            binding.continentName.setText(regionModel.getName());
            View view = binding.selectImage;
            // 0 is View.VISIBLE and 8 is View.GONE. Only the row at the selected position shows
            // the mark.
            view.setVisibility(regionAdapter.getSelectedIndex() == getAbsoluteAdapterPosition() ? 0 : 8);
        }
    }

    @Override
    public void onBindViewHolder(RegionViewHolder regionViewHolder, int i) {
        RegionModel added = getItem(i);
        regionViewHolder.bind(added);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemRegionBinding binding = ItemRegionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RegionViewHolder(binding);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * The argument becomes the selection. Both the old and new rows are redrawn, so the mark moves
     * from one to the other.
     */
    public final void setSelectedIndex(int oldIndex) {
        int oldIndex2 = selectedIndex;
        selectedIndex = oldIndex;
        notifyItemChanged(oldIndex2);
        notifyItemChanged(selectedIndex);
    }

    public static final class RegionDiffCallback extends DiffUtil.ItemCallback<RegionModel> {
        public static final RegionDiffCallback INSTANCE = new RegionDiffCallback();

        private RegionDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(RegionModel regionModel, RegionModel regionModel2) {
            return Intrinsics.areEqual(regionModel, regionModel2);
        }

        @Override
        public boolean areItemsTheSame(RegionModel regionModel, RegionModel regionModel2) {
            return Intrinsics.areEqual(regionModel, regionModel2);
        }
    }
}
