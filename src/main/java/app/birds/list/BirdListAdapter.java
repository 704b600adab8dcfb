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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import fc.l_2;

import gc.n_2;

import java.util.concurrent.Executors;

import vb.w_2;

/**
 * Shows a mixed list: Bird items become bird rows, and every other item becomes a native ad row.
 */
public final class BirdListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    private final Context context;
    private final RequestManager glide;
    private final l_2<Bird, w_2> listener;

    public BirdListAdapter(Context context, RequestManager glide, l_2<? super Bird, w_2> listener) {
        // Diffs of submitted lists run on one dedicated background thread, so they are computed in
        // submission order off the main thread.
        super(new AsyncDifferConfig.Builder<>(BirdDiffCallback.instance).b(Executors.newSingleThreadExecutor()).build());
        n_2.f(context, "context");
        n_2.f(glide, "glide");
        n_2.f(listener, "listener");
        this.context = context;
        this.glide = glide;
        this.listener = (l_2<Bird, w_2>) listener;
    }

    /**
     * Static accessors let BirdClickAction reach the private fields; the listener is read at click
     * time, not captured.
     */
    public static final RequestManager getGlide(BirdListAdapter adapter) {
        return adapter.glide;
    }

    public static final l_2<Bird, w_2> getListener(BirdListAdapter adapter) {
        return adapter.listener;
    }

    // 1: bird row, 0: native ad row
    @Override
    public int getItemViewType(int position) {
        // Any non-Bird item counts as an ad, so a new item kind needs its own view type here and
        // in onCreateViewHolder.
        return getItem(position) instanceof Bird ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        n_2.f(holder, "holder");
        NativeAdViewHolder nativeAdViewHolder = null;
        // Each holder binds only its own kind of item; a mismatched item is skipped.
        BirdViewHolder birdViewHolder = holder instanceof BirdViewHolder ? (BirdViewHolder) holder : null;
        if (birdViewHolder != null) {
            Object item = getItem(position);
            n_2.e(item, "getItem(position)");
            birdViewHolder.bind(item);
        }
        if (holder instanceof NativeAdViewHolder) {
            nativeAdViewHolder = (NativeAdViewHolder) holder;
        }
        if (nativeAdViewHolder != null) {
            Object item2 = getItem(position);
            n_2.e(item2, "getItem(position)");
            nativeAdViewHolder.bind(item2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        n_2.f(viewGroup, "parent");
        // Every view type other than 1 inflates the ad layout.
        if (viewType == 1) {
            ItemBirdCollectionBinding inflate = ItemBirdCollectionBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
            n_2.e(inflate, "inflate(\n               …  false\n                )");
            return new BirdViewHolder(inflate);
        }
        ItemAdMediumBinding inflate2 = ItemAdMediumBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        n_2.e(inflate2, "inflate(\n               …  false\n                )");
        return new NativeAdViewHolder(inflate2);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            n_2.f(view, "itemView");
        }
    }

    /**
     * Inner rather than static, so bind can reach the adapter's Glide and listener.
     */
    public final class BirdViewHolder extends BaseViewHolder {
        private final ItemBirdCollectionBinding binding;

        public BirdViewHolder(ItemBirdCollectionBinding itemBirdCollectionBinding) {
            super(itemBirdCollectionBinding.getRoot());
            n_2.f(itemBirdCollectionBinding, "binding");
            n_2.e(itemBirdCollectionBinding.getRoot(), "binding.root");
            this.binding = itemBirdCollectionBinding;
        }

        /**
         * A non-Bird item leaves the row untouched, still showing what it held before.
         */
        public void bind(Object obj) {
            Bird bird;
            n_2.f(obj, "item");
            if (obj instanceof Bird) {
                bird = (Bird) obj;
            } else {
                bird = null;
            }
            if (bird != null) {
                BirdListAdapter adapter = BirdListAdapter.this;
                ItemBirdCollectionBinding holderItem = this.binding;
                // A fresh action per bind ties the click to the bird now shown, not the one a
                // recycled row showed earlier.
                ViewExtensions.setOnClick(holderItem.getRoot(), new BirdClickAction(adapter, bird));
                holderItem.title.setText(bird.getName());
                holderItem.description.setText(TextFormatter.format(bird.getFullDesc()));
                ((RequestBuilder) adapter.glide.load((String) wb.l_2.x(bird.getImages())).Z(R.drawable.img_noimage)).G0(0.5f).into(holderItem.thumb);
            }
        }
    }
}
