/*
 * Gives typed access to the views of the activity_collection_details layout. Either inflate builds
 * the tree and passes its root to bind, or bind is given a tree inflated elsewhere. bind looks up
 * fourteen child views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. Only when all fourteen are found does it call the
 * private constructor. The root view fills both rootView and rootLayout, and getRoot returns it.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityCollectionDetailsBinding implements ViewBinding {

    public final BlurView blurView;

    public final ConstraintLayout clsImage;

    /**
     * Same object as rootLayout, kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Always the same ConstraintLayout as rootView, because bind passes the cast root for both
     * parameters.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView imgBird;

    public final ImageView imgShare;

    public final ImageView imgWiki;

    public final LinearLayout llInfo;

    public final RecyclerView rvImages;

    public final Toolbar toolbar;

    public final TextView tv3d;

    public final TextView tvCollection;

    public final TextView tvDescription;

    public final TextView tvName;

    /**
     * Typed as AppCompatTextView rather than TextView, so bind's cast throws ClassCastException if
     * the layout puts a plain TextView under this id.
     */
    public final AppCompatTextView tvUnlock;

    public final TextView tvVideo;

    /**
     * Private, and its only caller is bind, after every required view has been found, so no field
     * of a built binding is null.
     */
    private ActivityCollectionDetailsBinding(

            ConstraintLayout rootView, BlurView blurView,

            ConstraintLayout clsImage, ConstraintLayout rootLayout,

            ImageView imgBird, ImageView imgShare, ImageView imgWiki, LinearLayout llInfo,

            RecyclerView rvImages, Toolbar toolbar, TextView tv3d, TextView tvCollection,

            TextView tvDescription, TextView tvName, AppCompatTextView tvUnlock,

            TextView tvVideo) {

        this.rootView = rootView;

        this.blurView = blurView;

        this.clsImage = clsImage;

        this.rootLayout = rootLayout;

        this.imgBird = imgBird;

        this.imgShare = imgShare;

        this.imgWiki = imgWiki;

        this.llInfo = llInfo;

        this.rvImages = rvImages;

        this.toolbar = toolbar;

        this.tv3d = tv3d;

        this.tvCollection = tvCollection;

        this.tvDescription = tvDescription;

        this.tvName = tvName;

        this.tvUnlock = tvUnlock;

        this.tvVideo = tvVideo;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against a
     * container and the root is attached nowhere.
     */
    public static ActivityCollectionDetailsBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the new layout becomes a child of parent, yet getRoot on the
     * result still returns the new root and never parent.
     */
    public static ActivityCollectionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // attachToRoot stays false even when attachToParent is true, so inflate returns the
        // inflated root that bind needs rather than parent. parent still supplies layout params,
        // and the add is done by hand below.
        View viewInflate = inflater.inflate(R.layout.activity_collection_details, parent, false);

        if (attachToParent) {

            // A non-null parent is needed whenever attachToParent is true, or this line throws
            // NullPointerException before bind runs.
            parent.addView(viewInflate);
        }

        return bind(viewInflate);
    }

    /**
     * Works on any tree inflated from this layout, not only one made by inflate, and the checks
     * run the same either way.
     */
    public static ActivityCollectionDetailsBinding bind(View rootView) {

        // Assigned only on the else paths, each just before its throw, and it holds the id that
        // branch failed to find.
        int viewId;

        // lookupId is reassigned before every lookup, so it always holds the id of the last view
        // searched. The final throw reports that id.
        int lookupId = R.id.blurView;

        // A null result means no view under rootView carries this id, and control goes to the
        // outermost else, which names blurView.
        BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, lookupId);

        if (blurView != null) {

            lookupId = R.id.clsImage;

            // This constraintLayout is the clsImage child, distinct from constraintLayout2, the
            // cast root, and the two are easy to swap when editing the constructor call.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, lookupId);

            if (constraintLayout != null) {

                // The root is cast only after blurView and clsImage are found. A root that is not
                // a ConstraintLayout therefore still reports a missing blurView or clsImage first,
                // and otherwise fails here with ClassCastException.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

                lookupId = R.id.imgBird;

                ImageView imgBird = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                if (imgBird != null) {

                    lookupId = R.id.imgShare;

                    ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                    // Example: with imgShare and tvName both absent, bind stops here, the message
                    // names only imgShare, and tvName is never looked up.
                    if (imgShare != null) {

                        lookupId = R.id.imgWiki;

                        ImageView imgWiki = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                        if (imgWiki != null) {

                            lookupId = R.id.llInfo;

                            // Each cast applies to whatever view carries the id, so a view of
                            // another class throws ClassCastException rather than the missing-view
                            // NullPointerException.
                            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, lookupId);

                            if (llInfo != null) {

                                lookupId = R.id.rvImages;

                                RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, lookupId);

                                if (rvImages != null) {

                                    lookupId = R.id.toolbar;

                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, lookupId);

                                    if (toolbar != null) {

                                        lookupId = R.id.tv3d;

                                        TextView tv3d = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                        if (tv3d != null) {

                                            lookupId = R.id.tvCollection;

                                            TextView tvCollection = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                            if (tvCollection != null) {

                                                lookupId = R.id.tvDescription;

                                                TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                if (tvDescription != null) {

                                                    lookupId = R.id.tvName;

                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                    if (tvName != null) {

                                                        lookupId = R.id.tvUnlock;

                                                        AppCompatTextView tvUnlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                        if (tvUnlock != null) {

                                                            lookupId = R.id.tvVideo;

                                                            TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                            // This check has no else branch. A null tvVideo
                                                            // falls out of the nested ifs to the final throw,
                                                            // where lookupId still equals R.id.tvVideo.
                                                            if (tvVideo != null) {

                                                                // Argument order must match the constructor's
                                                                // parameter list. The clsImage child goes third,
                                                                // after the root and blurView, and the root fills
                                                                // the fourth slot as rootLayout.
                                                                return new ActivityCollectionDetailsBinding(constraintLayout2, blurView, constraintLayout, constraintLayout2, imgBird, imgShare, imgWiki, llInfo, rvImages, toolbar, tv3d, tvCollection, tvDescription, tvName, tvUnlock, tvVideo);
                                                            }

                                                        } else {

                                                            // Each else branch reports its own id through
                                                            // viewId, independent of lookupId.
                                                            viewId = R.id.tvUnlock;

                                                            // getResourceName turns the id into its
                                                            // package:type/entry name, so the message shows the
                                                            // id as written in the layout rather than a number.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                        }

                                                    } else {

                                                        viewId = R.id.tvName;

                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }

                                                } else {

                                                    viewId = R.id.tvDescription;

                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                }

                                            } else {

                                                viewId = R.id.tvCollection;

                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                            }

                                        } else {

                                            viewId = R.id.tv3d;

                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }

                                    } else {

                                        viewId = R.id.toolbar;

                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                    }

                                } else {

                                    viewId = R.id.rvImages;

                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                }

                            } else {

                                viewId = R.id.llInfo;

                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                            }

                        } else {

                            viewId = R.id.imgWiki;

                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                        }

                    } else {

                        viewId = R.id.imgShare;

                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                    }

                } else {

                    viewId = R.id.imgBird;

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                }

            } else {

                viewId = R.id.clsImage;

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
            }

        } else {

            viewId = R.id.blurView;

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(lookupId)));
    }

    @Override
    public ConstraintLayout getRoot() {

        // Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
        return this.rootView;
    }
}
