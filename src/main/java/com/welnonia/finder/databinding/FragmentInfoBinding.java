/*
 * Binds the 21 child views of R.layout.fragment_info to typed final fields under a
 * ConstraintLayout root. The children are two CardViews, two nested ConstraintLayouts, four
 * ImageViews, four LinearLayouts, two ProgressBars and seven TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the children one at a time in
 * field order and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws, naming the first ID it could not find.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnonia.sound.finder.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cardView and cardView2 share a type but are found by separate IDs, so each must exist in the
     * layout on its own.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView2;

    /**
     * clName and clRecord are nested ConstraintLayouts inside the root, distinct from the root
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clRecord;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgLength;

    @NonNull
    public final ImageView imgName;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final LinearLayout llBirdLife;

    @NonNull
    public final LinearLayout llCornell;

    @NonNull
    public final LinearLayout llEBird;

    @NonNull
    public final LinearLayout llWiki;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ProgressBar progressPlay;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvLengthDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvRecordName;

    @NonNull
    public final TextView tvType;

    /**
     * The constructor is private, so only bind can create an instance. Its parameters follow the
     * same order as the fields and the lookups in bind, and the call in bind must keep that order.
     * Many neighbours share a type (for example tvName and tvRecord), so swapping two arguments
     * would still compile but wire the wrong view to a field.
     */
    private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull CardView cardView2, @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clRecord,
            @NonNull ImageView imgDownload, @NonNull ImageView imgLength, @NonNull ImageView imgName,
            @NonNull ImageView imgPlay, @NonNull LinearLayout llBirdLife, @NonNull LinearLayout llCornell,
            @NonNull LinearLayout llEBird, @NonNull LinearLayout llWiki, @NonNull ProgressBar progressDownload,
            @NonNull ProgressBar progressPlay, @NonNull TextView tvDuration, @NonNull TextView tvLength,
            @NonNull TextView tvLengthDetail, @NonNull TextView tvName, @NonNull TextView tvRecord,
            @NonNull TextView tvRecordName, @NonNull TextView tvType) {
        // Each assignment stores a reference to a view that stays in the inflated hierarchy, so
        // callers reading these fields change what is shown.
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.clName = clName;
        this.clRecord = clRecord;
        this.imgDownload = imgDownload;
        this.imgLength = imgLength;
        this.imgName = imgName;
        this.imgPlay = imgPlay;
        this.llBirdLife = llBirdLife;
        this.llCornell = llCornell;
        this.llEBird = llEBird;
        this.llWiki = llWiki;
        this.progressDownload = progressDownload;
        this.progressPlay = progressPlay;
        this.tvDuration = tvDuration;
        this.tvLength = tvLength;
        this.tvLengthDetail = tvLengthDetail;
        this.tvName = tvName;
        this.tvRecord = tvRecord;
        this.tvRecordName = tvRecordName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached here, and attaching is done by the addView below. That step
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it holds exactly the ID that
        // returned null.
        int id;
        missingId: {
            // The lookup order (cards, nested layouts, images, linear layouts, progress bars, then
            // text views) decides which ID is reported when several are missing.
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.clName;
            // findChildViewById skips the root itself, so this lookup cannot match the root
            // ConstraintLayout even though it has the same type.
            ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.clRecord;
            ConstraintLayout clRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRecord == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            ImageView imgDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.imgLength;
            ImageView imgLength = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLength == null) {
                break missingId;
            }

            id = R.id.imgName;
            ImageView imgName = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgName == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            // The four LinearLayouts are found by their own IDs, and each is required just like
            // the other views.
            id = R.id.llBirdLife;
            LinearLayout llBirdLife = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBirdLife == null) {
                break missingId;
            }

            id = R.id.llCornell;
            LinearLayout llCornell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCornell == null) {
                break missingId;
            }

            id = R.id.llEBird;
            LinearLayout llEBird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEBird == null) {
                break missingId;
            }

            id = R.id.llWiki;
            LinearLayout llWiki = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWiki == null) {
                break missingId;
            }

            // Both ProgressBars are required; a layout holding only one of them fails at the
            // other's ID.
            id = R.id.progressDownload;
            ProgressBar progressDownload = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = R.id.progressPlay;
            ProgressBar progressPlay = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressPlay == null) {
                break missingId;
            }

            // The seven TextView lookups come last, so a missing text view is only reported once
            // all the earlier views were found.
            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvLength;
            TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tvLengthDetail;
            TextView tvLengthDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLengthDetail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tvRecordName;
            TextView tvRecordName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecordName == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Every one of the 21 lookups returned a view to get here. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new FragmentInfoBinding((ConstraintLayout) rootView, cardView, cardView2, clName, clRecord,
                    imgDownload, imgLength, imgName, imgPlay, llBirdLife, llCornell, llEBird, llWiki,
                    progressDownload, progressPlay, tvDuration, tvLength, tvLengthDetail, tvName, tvRecord,
                    tvRecordName, tvType);
        }
        // For example, if imgPlay and tvType are both missing, the block breaks at imgPlay, so
        // only imgPlay's name appears. The tvType problem surfaces only after imgPlay is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
