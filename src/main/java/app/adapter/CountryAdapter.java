/*
 * Shows countries, each row with a name, an SVG flag read from assets, a species count and a
 * select mark, and passes taps to a caller-supplied callback with the model and position. Lists
 * come in through ListAdapter's own submitList and are diffed on a shared background executor. The
 * marked row is the one whose name equals the name of the country in MyPref. updateSelection finds
 * that row in the current list and redraws the old and new rows, while each bind compares
 * selectedIndex with its own position. Because updateSelection reads getCurrentList, calling it
 * before a submitted list has been applied searches the previous list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.welnonia.finder.data.model.CountryModel;
import com.welnonia.finder.databinding.ItemCountryBinding;
import com.welnonia.finder.utils.MyPref;
import com.welnonia.sound.finder.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

import com.caverock.androidsvg.SVG;

public final class CountryAdapter extends ListAdapter<CountryModel, CountryAdapter.CountryViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Receives the tapped model and the holder's position at tap time; its Unit result is ignored.
     */
    private final Function2<? super CountryModel, ? super Integer, Unit> listener;
    /**
     * Stays 0 until updateSelection runs, so the first row is marked by default. It becomes -1
     * when no name matches, which equals no row position, so no row is marked.
     */
    private int selectedIndex;

    public CountryAdapter(Function2<? super CountryModel, ? super Integer, Unit> listener) {
        super(new AsyncDifferConfig.Builder<>(CountryDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        this.listener = listener;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        private final ItemCountryBinding binding;

        public CountryViewHolder(ItemCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final CountryModel item) {
            ItemCountryBinding binding = this.binding;
            final CountryAdapter adapter = CountryAdapter.this;

            // The listener is replaced on each bind, so it reports the model this holder currently
            // shows. The position can be RecyclerView.NO_POSITION while the row is being removed.
            binding.getRoot().setOnClickListener(view -> {
                Function2<? super CountryModel, ? super Integer, Unit> itemClickListener = adapter.listener;
                int adapterPosition = getAbsoluteAdapterPosition();
                itemClickListener.invoke(item, adapterPosition);
            });

            // Every view is set on each bind, because holders are recycled and would otherwise
            // keep the previous country's values.
            binding.name.setText(item.getName());
            try {
                // The flag is loaded from assets at "library/flags/<code>.svg". If this fails for
                // any reason, the stack trace is printed and the row shows no flag, not the one a
                // recycled row had.
                SVG svgImageFromAssets = SVG.getFromAsset(binding.getRoot().getContext().getAssets(), "library/flags/" + item.getCode() + ".svg");
                binding.flagImage.setSVG(svgImageFromAssets);
            } catch (Exception e) {
                e.printStackTrace();
                binding.flagImage.setImageDrawable(null);
            }
            // Only the row at the selected position shows the mark.
            binding.selectImage.setVisibility(adapter.getSelectedIndex() == getAbsoluteAdapterPosition() ? View.VISIBLE : View.GONE);
            TextView textView = binding.species;
            // The species count fills the R.string.species format as text; for example, getSp()
            // returning 12 passes "12".
            String species = binding.getRoot().getContext().getString(R.string.species, String.valueOf(item.getSp()));
            textView.setText(species);
        }
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
		holder.bind(getItem(position));
	}

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemCountryBinding binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new CountryViewHolder(binding);
	}

    /**
     * Moves the mark to the country stored in MyPref and redraws only the rows whose mark state
     * can change.
     */
    public final void updateSelection() {
        int previousIndex = selectedIndex;
        int newIndex = -1;
        int index = 0;
        // Stops at the first name match, so with duplicate names the earlier row is marked. If
        // nothing matches, newIndex keeps its -1.
        for (CountryModel it : getCurrentList()) {
            if (Intrinsics.areEqual(it.getName(), MyPref.instance.getCountry().getName())) {
                newIndex = index;
                break;
            }
            index++;
        }
        selectedIndex = newIndex;
        // Redraws the previous row and then the new one; for example, a change from 3 to 7 rebinds
        // rows 3 and 7.
        notifyItemChanged(previousIndex);
        notifyItemChanged(selectedIndex);
    }

    /**
     * Identity and content both use the models' equality, so a changed country is treated as one
     * item removed and another inserted.
     */
    public static final class CountryDiffCallback extends DiffUtil.ItemCallback<CountryModel> {
        public static final CountryDiffCallback INSTANCE = new CountryDiffCallback();

        private CountryDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(CountryModel oldItem, CountryModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(CountryModel oldItem, CountryModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
