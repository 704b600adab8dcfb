/*
 * Shows a RecyclerView list that mixes Bird rows with native ad rows, holding items as plain
 * Objects. Each item's type picks its layout and holder: a Bird gets a bird card, anything else an
 * ad card bound by NativeAdViewHolder. Submitted lists are diffed with BirdDiffCallback, and bird
 * cards load their first image through Glide and forward clicks to the listener via
 * BirdClickAction.
 */
package app.birds.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.NativeAdViewHolder;
import app.ui.TextFormatter;
import app.ui.ViewExtensions;

import base.ads.framework.databinding.ItemAdMediumBinding;

import com.welnonia.finder.data.model.Bird;
import com.welnonia.finder.databinding.ItemBirdCollectionBinding;
import com.welnonia.sound.finder.R;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class BirdListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private final RequestManager glide;
    private final Function1<Bird, Unit> listener;

    public BirdListAdapter(Context context, RequestManager glide, Function1<? super Bird, Unit> listener) {
        // Diffs of submitted lists run on one background thread, so they are computed in
        // submission order off the main thread.
        super(new AsyncDifferConfig.Builder<>(BirdDiffCallback.instance).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        // The three arguments are checked only after super runs, because Java requires the super
        // call first.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.glide = glide;
        // Unchecked cast that only narrows the generic type; BirdClickAction invokes it with a
        // Bird.
        this.listener = (Function1<Bird, Unit>) listener;
    }

    /**
     * Static accessor for the adapter's Glide request manager.
     */
    public static final RequestManager getGlide(BirdListAdapter adapter) {
        return adapter.glide;
    }

    /**
     * Static accessor through which BirdClickAction reaches the private listener.
     */
    public static final Function1<Bird, Unit> getListener(BirdListAdapter adapter) {
        return adapter.listener;
    }

    // 1: bird row, 0: native ad row
    @Override
    public int getItemViewType(int position) {
        // Any non-Bird item, whatever its class, is treated as an ad row.
        return getItem(position) instanceof Bird ? 1 : 0;
    }

    /**
     * Dispatches on the holder's class rather than the view type; a holder of neither class is
     * left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NativeAdViewHolder nativeAdViewHolder = null;
        BirdViewHolder birdViewHolder = holder instanceof BirdViewHolder ? (BirdViewHolder) holder : null;
        if (birdViewHolder != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            birdViewHolder.bind(item);
        }
        if (holder instanceof NativeAdViewHolder) {
            nativeAdViewHolder = (NativeAdViewHolder) holder;
        }
        if (nativeAdViewHolder != null) {
            Object adItem = getItem(position);
            Intrinsics.checkNotNullExpressionValue(adItem, "getItem(position)");
            nativeAdViewHolder.bind(adItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every view type other than 1 inflates the ad layout.
        if (viewType == 1) {
            ItemBirdCollectionBinding binding = ItemBirdCollectionBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
            // Kotlin null check on the inflated binding; the message text only appears in the
            // thrown exception.
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            return new BirdViewHolder(binding);
        }
        ItemAdMediumBinding adBinding = ItemAdMediumBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(adBinding, "inflate(\n               …  false\n                )");
        return new NativeAdViewHolder(adBinding);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * Inner class so bind can reach the adapter's glide and listener.
     */
    public final class BirdViewHolder extends BaseViewHolder {
        private final ItemBirdCollectionBinding binding;

        public BirdViewHolder(ItemBirdCollectionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
        }

        /**
         * Items that are not Bird are ignored, so the holder keeps whatever it last showed.
         */
        public void bind(Object item) {
            Bird bird;
            Intrinsics.checkNotNullParameter(item, "item");
            if (item instanceof Bird) {
                bird = (Bird) item;
            } else {
                bird = null;
            }
            if (bird != null) {
                BirdListAdapter adapter = BirdListAdapter.this;
                ItemBirdCollectionBinding holderItem = this.binding;
                // The click action is replaced on each bind, so a recycled row reports the bird it
                // now shows, not the one it held before.
                ViewExtensions.setSafeOnClickListener(holderItem.getRoot(), new BirdClickAction(adapter, bird));
                holderItem.title.setText(bird.getName());
                holderItem.description.setText(TextFormatter.format(bird.getFullDesc()));
                // firstOrNull yields null for a bird with no images, so Glide gets a null model;
                // the placeholder shows while loading, and a half-size thumbnail load runs
                // alongside the full one.
                adapter.glide.load(kotlin.collections.CollectionsKt.firstOrNull(bird.getImages())).placeholder(R.drawable.img_noimage).thumbnail(0.5f).into(holderItem.thumb);
            }
        }
    }
}
