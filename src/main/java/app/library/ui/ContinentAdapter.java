/*
 * Shows continents in a RecyclerView list, with each row built at bind time. The inflated layout
 * supplies the picture and the name, and code then adds one text line per region and per country.
 * Lists are submitted through ListAdapter, which diffs old and new lists on a background executor
 * shared by all instances and then calls onCreateViewHolder and onBindViewHolder for the changed
 * rows. Because rows are recycled, bind first strips the lines an earlier bind added before
 * building new ones.
 */
package app.library.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.finder.data.model.ContinentModel;
import com.welnonia.finder.data.model.CountryModel;
import com.welnonia.finder.data.model.RegionModel;
import com.welnonia.finder.databinding.ItemContinentBinding;
import com.welnonia.sound.finder.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewExtensions;

public final class ContinentAdapter extends ListAdapter<ContinentModel, ContinentAdapter.ContinentViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    public ContinentAdapter() {
        // The adapters share one single-thread executor, so list diffing runs one job at a time
        // off the main thread.
        super(new AsyncDifferConfig.Builder<>(ContinentDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
    }

    @Override
    public void onBindViewHolder(ContinentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list the differ most recently committed, not from a list that is
        // still being diffed.
        ContinentModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public ContinentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemContinentBinding binding =
                ItemContinentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ContinentViewHolder(binding);
    }

    /**
     * Holds the inflated row binding. Its root is a ViewGroup whose first child is kept across
     * binds, while every later child is built in code and replaced on each bind.
     */
    public final class ContinentViewHolder extends RecyclerView.ViewHolder {
        private final ItemContinentBinding binding;

        public ContinentViewHolder(ItemContinentBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ContinentModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemContinentBinding binding = this.binding;
            // Context of the row's view, used to create the new TextViews and to resolve fonts and
            // colors.
            Context context = binding.getRoot().getContext();
            binding.continentImage.setImageResource(item.getImage());
            binding.continentName.setText(item.getName());
            // A recycled row drops the region and country lines of the continent it showed before.
            binding.getRoot().removeViews(1, binding.getRoot().getChildCount() - 1);
            // One bold line per region, followed by an indented line per country
            for (RegionModel region : item.getCregions()) {
                // Worked example: a continent with two regions holding three and one countries
                // adds 2 + 4 = 6 views, so the root has 7 children and the next bind removes 6 of
                // them starting at index 1.
                TextView textView = new TextView(context);
                textView.setText(region.getName());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Text size is in sp, the unit setTextSize(float) uses, and the font is resolved
                // again for each view on every bind.
                textView.setTextSize(16.0f);
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.inter_bold));
                textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
                // Region lines get a circle icon at their start. The padding of 20 is in pixels,
                // not dp.
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_circle, 0, 0, 0);
                textView.setCompoundDrawablePadding(20);
                binding.getRoot().addView(textView);
                for (CountryModel country : region.getCountries()) {
                    TextView countryName = new TextView(context);
                    countryName.setText("- " + country.getName());

                    // Country lines use MarginLayoutParams instead of plain LayoutParams, so they
                    // carry the margin fields that region lines lack and can be indented under
                    // their region.
                    countryName.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    ViewExtensions.setMargins(countryName, 20, 0, 0, 0);
                    countryName.setTextSize(16.0f);
                    countryName.setTypeface(ResourcesCompat.getFont(context, R.font.inter_regular));
                    countryName.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));

                    binding.getRoot().addView(countryName);
                }
            }
        }
    }

    /**
     * Items count as the same only when they are fully equal, which is also the contents test. A
     * continent whose regions or countries change is therefore diffed as a removal plus an
     * insertion, not rebound in place.
     */
    public static final class ContinentDiffCallback extends DiffUtil.ItemCallback<ContinentModel> {
        public static final ContinentDiffCallback INSTANCE = new ContinentDiffCallback();

        private ContinentDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(ContinentModel oldItem, ContinentModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ContinentModel oldItem, ContinentModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
