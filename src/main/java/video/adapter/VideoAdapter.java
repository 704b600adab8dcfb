/*
 * Shows a list mixing BirdVideo rows and ad rows in a RecyclerView, with diffs worked out by
 * ItemDiffCallback on one shared background thread. getItemViewType gives 1 for a video and 0 for
 * anything else, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * item to whichever holder class it got. A click on a video row calls the listener with that video
 * and its current position, and thumbnails load through Glide with a placeholder.
 */
package video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import app.ads.banner.NativeAdViewHolder;
import app.ui.ViewExtensions;

import base.ads.framework.databinding.ItemAdMediumBinding;

import com.welnonia.finder.data.model.BirdVideo;
import com.welnonia.finder.databinding.ItemVideoBinding;
import com.welnonia.sound.finder.R;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class VideoAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** One diff thread shared by every adapter of this kind, so none is left behind per screen. */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private final RequestManager glide;
    /**
     * Called with the clicked video and the row's layout position.
     */
    private final Function2<BirdVideo, Integer, Unit> listener;

    public VideoAdapter(Context context, RequestManager glide, Function2<? super BirdVideo, ? super Integer, Unit> listener) {
        // With one single-thread executor, diffs from all these adapters run one at a time in the
        // order they are submitted.
        super(new AsyncDifferConfig.Builder<>(ItemDiffCallback.INSTANCE).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.glide = glide;
        // Unchecked cast; the listener is only invoked with a BirdVideo and an Integer, which any
        // listener with those super bounds accepts.
        this.listener = (Function2<BirdVideo, Integer, Unit>) listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (getItem(position) instanceof BirdVideo) {
            return 1;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NativeAdViewHolder adViewHolder = null;
        VideoViewHolder videoViewHolder = holder instanceof VideoViewHolder ? (VideoViewHolder) holder : null;
        if (videoViewHolder != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            videoViewHolder.bind(item);
        }
        if (holder instanceof NativeAdViewHolder) {
            adViewHolder = (NativeAdViewHolder) holder;
        }
        if (adViewHolder != null) {
            Object adItem = getItem(position);
            Intrinsics.checkNotNullExpressionValue(adItem, "getItem(position)");
            adViewHolder.bind(adItem);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            ItemVideoBinding binding = ItemVideoBinding.inflate(LayoutInflater.from(this.context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            return new VideoViewHolder(binding);
        }
        ItemAdMediumBinding adBinding = ItemAdMediumBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(adBinding, "inflate(\n               …  false\n                )");
        return new NativeAdViewHolder(adBinding);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public final class VideoViewHolder extends BaseViewHolder {
        private final ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = binding;
        }

        /**
         * An item that is not a BirdVideo is ignored, leaving the row's previous content in place.
         */
        public void bind(Object item) {
            Intrinsics.checkNotNullParameter(item, "item");
            final BirdVideo video = item instanceof BirdVideo ? (BirdVideo) item : null;
            if (video != null) {
                final ItemVideoBinding itemVideoBinding = this.binding;
                final VideoAdapter videoAdapter = VideoAdapter.this;
                ConstraintLayout constraintLayout = itemVideoBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                // The click handler is set again on every bind, and getLayoutPosition is read when
                // the click happens, so the listener gets the row's position at that moment rather
                // than at bind time.
                ViewExtensions.setSafeOnClickListener(constraintLayout, new kotlin.jvm.functions.Function1<View, Unit>() {

                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        videoAdapter.listener.invoke(video, Integer.valueOf(getLayoutPosition()));
                        return Unit.INSTANCE;
                    }
                });
                itemVideoBinding.tvTitle.setText(video.getTitle());
                itemVideoBinding.tvDescription.setText(video.getOwner());
                // The placeholder shows while the thumbnail loads, and into on the same ImageView
                // replaces any earlier Glide request for a recycled row.
                videoAdapter.glide.load(video.getThumb()).placeholder(R.drawable.img_noimage).into(itemVideoBinding.ivThumb);
            }
        }
    }
}
