/*
 * Shows continents in a RecyclerView, each row with an image, a name and a select mark, and passes
 * taps to a caller-supplied callback with the tapped model and its position. Lists are diffed on a
 * shared background executor through ListAdapter. setContinents picks the starting selection by
 * matching continent names against the continent of the country held in MyPref, then submits the
 * list. selectedIndex is the one piece of state that setContinents, setSelectedIndex and row
 * binding share: each bind compares it with the row's position to show or hide the mark.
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

import com.welnonia.finder.data.model.ContinentModel;
import com.welnonia.finder.databinding.ItemContinent2Binding;
import com.welnonia.finder.utils.MyPref;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class ContinentAdapter extends ListAdapter<ContinentModel, ContinentAdapter.ContinentViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Receives the tapped model and the holder's position at tap time; its Unit result is ignored.
     */
    private final Function2<? super ContinentModel, ? super Integer, Unit> listener;
    /**
     * Adapter position of the row that shows the select mark; it is 0 until changed, so the first
     * row is marked by default.
     */
    private int selectedIndex;

    public ContinentAdapter(Function2<? super ContinentModel, ? super Integer, Unit> listener) {
        super(new AsyncDifferConfig.Builder<>(ContinentDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        this.listener = listener;
    }

    public final void setContinents(List<ContinentModel> continents) {
        // Resetting to 0 first redraws the row that held the old mark, so a previous selection
        // does not linger under the new list.
        setSelectedIndex(0);
        int foundIndex = -1;
        int index = 0;
        for (ContinentModel item : continents) {
            // The stored continent is read from MyPref again on each comparison.
            // Intrinsics.areEqual treats two nulls as a match.
            if (Intrinsics.areEqual(item.getName(), MyPref.instance.getCountry().getContinent())) {
                foundIndex = index;
                break;
            }
            index++;
        }
        // savedIndex counts the rows before the first match, so it equals foundIndex when a match
        // exists and stays 0 otherwise. For example, names [Africa, Asia, Europe] with stored
        // continent Asia give 1, and a continent absent from the list gives 0.
        int savedIndex = 0;
        if (foundIndex != -1) {
            for (ContinentModel model : continents) {
                if (Intrinsics.areEqual(model.getName(), MyPref.instance.getCountry().getContinent())) {
                    break;
                }
                savedIndex++;
            }
        }
        selectedIndex = savedIndex;
        // The diff may run on DIFF_EXECUTOR, so the new rows are not necessarily in place when the
        // next line runs.
        submitList(continents);
        // Passing the current value makes the old and new index equal, so this only asks for that
        // one row to be redrawn.
        setSelectedIndex(selectedIndex);
    }

    public final class ContinentViewHolder extends RecyclerView.ViewHolder {
        private final ItemContinent2Binding binding;

        public ContinentViewHolder(ItemContinent2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ContinentModel continentModel) {
            ItemContinent2Binding binding = this.binding;
            ContinentAdapter adapter = ContinentAdapter.this;
            ContinentViewHolder continentViewHolder = this;
            // The listener is set again on each bind, so it reports the model this holder last
            // showed. The position is read at tap time and can be RecyclerView.NO_POSITION while
            // the row is being removed.
            binding.getRoot().setOnClickListener(view -> {
                Function2<? super ContinentModel, ? super Integer, Unit> itemClickListener = adapter.listener;
                int adapterPosition = continentViewHolder.getAbsoluteAdapterPosition();
                itemClickListener.invoke(continentModel, adapterPosition);
            });
            binding.continentImage.setImageResource(continentModel.getImage());
            binding.continentName.setText(continentModel.getName());
            // Only the row at the selected position shows the mark.
            binding.selectImage.setVisibility(adapter.getSelectedIndex() == getAbsoluteAdapterPosition() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ContinentViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ContinentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContinent2Binding binding = ItemContinent2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContinentViewHolder(binding);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Saves the old index before overwriting it, then redraws both rows. For example, moving from
     * 2 to 5 rebinds rows 2 and 5, and each bind shows or hides the mark against the new value.
     */
    public final void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    /**
     * Both checks use the models' equality, so a model whose data changed is not matched as the
     * same item; the diff reports it as removed and inserted rather than changed.
     */
    public static final class ContinentDiffCallback extends DiffUtil.ItemCallback<ContinentModel> {
        /**
         * The only instance, since the constructor is private; all adapters of this kind share it.
         */
        public static final ContinentDiffCallback INSTANCE = new ContinentDiffCallback();

        private ContinentDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(ContinentModel oldItem, ContinentModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ContinentModel oldItem, ContinentModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
