/*
 * Binds the activity_country layout to typed fields. inflate creates the tree and hands it to
 * bind, or bind can be given a tree inflated elsewhere. bind looks up eighteen child views one
 * after another in the order of the nested ifs, and the first one missing ends the search with a
 * NullPointerException carrying that view's resource name. Only a complete set reaches the private
 * constructor, so every field of a built binding is non-null. The views form three parallel groups
 * named for continent, country and region, and each group has an expand image, a RelativeLayout, a
 * RecyclerView and a TextView.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnonia.sound.finder.R;
import com.caverock.androidsvg.SVGImageView;

public final class ActivityCountryBinding implements ViewBinding {

    /**
     * As the first lookup, bannerView is the view reported when no child of rootView carries any
     * of these ids.
     */
    public final FrameLayout bannerView;

    public final CardView cardView;

    /**
     * The three expand images are checked in continent, country, region order, ahead of imgFlag.
     */
    public final ImageView imgExpandContinent;

    public final ImageView imgExpandCountry;

    public final ImageView imgExpandRegion;

    /**
     * An SVGImageView from the androidsvg library, not a plain ImageView, so bind's cast fails if
     * the layout uses another class under this id.
     */
    public final SVGImageView imgFlag;

    /**
     * Like the expand images, the three RelativeLayouts are looked up in continent, country,
     * region order.
     */
    public final RelativeLayout rlContinent;

    public final RelativeLayout rlCountry;

    public final RelativeLayout rlRegion;

    public final RecyclerView rvContinent;

    public final RecyclerView rvCountry;

    public final RecyclerView rvRegion;

    /**
     * The layout root, returned by getRoot, and unlike the other fields it is never looked up,
     * only cast.
     */
    private final ConstraintLayout rootView;

    /**
     * Required like every other lookup, since this binding has no optional view.
     */
    public final SwipeRefreshLayout swipeLayout;

    public final Toolbar toolbar;

    public final TextView tvContinent;

    public final TextView tvCountry;

    /**
     * tvLastName has no continent, country or region counterpart and is looked up between
     * tvCountry and tvRegion.
     */
    public final TextView tvLastName;

    public final TextView tvRegion;

    /**
     * Private and reached only from bind once all eighteen lookups succeed, and bind's return
     * statement must follow this parameter order.
     */
    private ActivityCountryBinding(

            ConstraintLayout rootView, FrameLayout bannerView, CardView cardView,

            ImageView imgExpandContinent, ImageView imgExpandCountry, ImageView imgExpandRegion,

            SVGImageView imgFlag, RelativeLayout rlContinent, RelativeLayout rlCountry,

            RelativeLayout rlRegion, RecyclerView rvContinent, RecyclerView rvCountry,

            RecyclerView rvRegion, SwipeRefreshLayout swipeLayout, Toolbar toolbar,

            TextView tvContinent, TextView tvCountry, TextView tvLastName, TextView tvRegion) {

        // Fields are final and set once here, and the binding never queries views again, so a view
        // later removed from the tree stays referenced.
        this.rootView = rootView;

        this.bannerView = bannerView;

        this.cardView = cardView;

        this.imgExpandContinent = imgExpandContinent;

        this.imgExpandCountry = imgExpandCountry;

        this.imgExpandRegion = imgExpandRegion;

        this.imgFlag = imgFlag;

        this.rlContinent = rlContinent;

        this.rlCountry = rlCountry;

        this.rlRegion = rlRegion;

        this.rvContinent = rvContinent;

        this.rvCountry = rvCountry;

        this.rvRegion = rvRegion;

        this.swipeLayout = swipeLayout;

        this.toolbar = toolbar;

        this.tvContinent = tvContinent;

        this.tvCountry = tvCountry;

        this.tvLastName = tvLastName;

        this.tvRegion = tvRegion;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent, so root layout attributes are
     * not resolved against a container and nothing is attached.
     */
    public static ActivityCountryBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ActivityCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Passing parent with attachToRoot false lets parent produce layout params while inflate
        // still returns the new root. The attach, if requested, is done by hand below.
        View viewInflate = inflater.inflate(R.layout.activity_country, parent, false);

        if (attachToParent) {

            // With attachToParent true, parent must not be null, or this throws
            // NullPointerException and bind is never reached.
            parent.addView(viewInflate);
        }

        // bind runs on the inflated root, not on parent, so ids are searched only within the new
        // layout.
        return bind(viewInflate);
    }

    /**
     * Accepts any root view, and nothing here ties it to activity_country beyond the presence of
     * each id.
     */
    public static ActivityCountryBinding bind(View rootView) {

        // Assigned only in the else branches, right before each throw, so it names the view that
        // branch was checking.
        int viewId;

        // lookupId is reassigned before every lookup, so at any throw it holds the id of the last
        // view searched. The final throw depends on this.
        int lookupId = R.id.bannerView;

        // Each lookup casts before testing for null, so a view of the wrong class under an id
        // throws ClassCastException instead of the missing-view message.
        FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, lookupId);

        if (bannerView != null) {

            lookupId = R.id.cardView;

            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, lookupId);

            if (cardView != null) {

                // Reordering these nested checks changes which missing id is reported when more
                // than one is absent.
                lookupId = R.id.imgExpandContinent;

                ImageView imgExpandContinent = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                if (imgExpandContinent != null) {

                    lookupId = R.id.imgExpandCountry;

                    ImageView imgExpandCountry = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                    if (imgExpandCountry != null) {

                        lookupId = R.id.imgExpandRegion;

                        ImageView imgExpandRegion = (ImageView) ViewBindings.findChildViewById(rootView, lookupId);

                        if (imgExpandRegion != null) {

                            lookupId = R.id.imgFlag;

                            SVGImageView imgFlag = (SVGImageView) ViewBindings.findChildViewById(rootView, lookupId);

                            if (imgFlag != null) {

                                lookupId = R.id.rlContinent;

                                RelativeLayout rlContinent = (RelativeLayout) ViewBindings.findChildViewById(rootView, lookupId);

                                if (rlContinent != null) {

                                    lookupId = R.id.rlCountry;

                                    RelativeLayout rlCountry = (RelativeLayout) ViewBindings.findChildViewById(rootView, lookupId);

                                    // Example: if rlCountry and rvRegion are both absent, bind
                                    // stops at rlCountry, the eighth lookup, and never searches
                                    // for rvRegion.
                                    if (rlCountry != null) {

                                        lookupId = R.id.rlRegion;

                                        // Each RelativeLayout is fetched on its own, and none is
                                        // searched inside another, because every lookup starts
                                        // from rootView.
                                        RelativeLayout rlRegion = (RelativeLayout) ViewBindings.findChildViewById(rootView, lookupId);

                                        if (rlRegion != null) {

                                            lookupId = R.id.rvContinent;

                                            RecyclerView rvContinent = (RecyclerView) ViewBindings.findChildViewById(rootView, lookupId);

                                            if (rvContinent != null) {

                                                lookupId = R.id.rvCountry;

                                                RecyclerView rvCountry = (RecyclerView) ViewBindings.findChildViewById(rootView, lookupId);

                                                if (rvCountry != null) {

                                                    lookupId = R.id.rvRegion;

                                                    // rvRegion is the last RecyclerView, and after it
                                                    // come swipeLayout and toolbar, then the four text
                                                    // views.
                                                    RecyclerView rvRegion = (RecyclerView) ViewBindings.findChildViewById(rootView, lookupId);

                                                    if (rvRegion != null) {

                                                        lookupId = R.id.swipeLayout;

                                                        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, lookupId);

                                                        if (swipeLayout != null) {

                                                            lookupId = R.id.toolbar;

                                                            // Cast to the androidx.appcompat Toolbar, so a
                                                            // framework android.widget.Toolbar under this id
                                                            // would fail the cast.
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, lookupId);

                                                            if (toolbar != null) {

                                                                lookupId = R.id.tvContinent;

                                                                TextView tvContinent = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                                if (tvContinent != null) {

                                                                    lookupId = R.id.tvCountry;

                                                                    TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                                    // Example: a layout that has every view except
                                                                    // tvCountry passes fifteen lookups, the sixteenth
                                                                    // returns null, and the tvCountry branch throws.
                                                                    if (tvCountry != null) {

                                                                        lookupId = R.id.tvLastName;

                                                                        TextView tvLastName = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                                        if (tvLastName != null) {

                                                                            lookupId = R.id.tvRegion;

                                                                            TextView tvRegion = (TextView) ViewBindings.findChildViewById(rootView, lookupId);

                                                                            // This check has no else branch. A null tvRegion
                                                                            // drops out of the nested ifs to the final throw,
                                                                            // where lookupId still equals R.id.tvRegion.
                                                                            if (tvRegion != null) {

                                                                                // rootView is cast to ConstraintLayout only here,
                                                                                // after all eighteen lookups pass. A root of another
                                                                                // class therefore reports missing views first and
                                                                                // throws ClassCastException only when nothing is
                                                                                // missing.
                                                                                return new ActivityCountryBinding((ConstraintLayout) rootView, bannerView, cardView, imgExpandContinent, imgExpandCountry, imgExpandRegion, imgFlag, rlContinent, rlCountry, rlRegion, rvContinent, rvCountry, rvRegion, swipeLayout, toolbar, tvContinent, tvCountry, tvLastName, tvRegion);
                                                                            }

                                                                        } else {

                                                                            // Each else branch names its own id through viewId;
                                                                            // lookupId is not used on these paths.
                                                                            viewId = R.id.tvLastName;

                                                                            // getResourceName gives the id's package:type/entry
                                                                            // form, so the message names the view as written in
                                                                            // the layout.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                                        }

                                                                    } else {

                                                                        // Every else branch builds the same message, and
                                                                        // only the id passed to getResourceName changes.
                                                                        viewId = R.id.tvCountry;

                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                                    }

                                                                } else {

                                                                    viewId = R.id.tvContinent;

                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                                }

                                                            } else {

                                                                viewId = R.id.toolbar;

                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                            }

                                                        } else {

                                                            viewId = R.id.swipeLayout;

                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                        }

                                                    } else {

                                                        viewId = R.id.rvRegion;

                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                    }

                                                } else {

                                                    viewId = R.id.rvCountry;

                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                                }

                                            } else {

                                                viewId = R.id.rvContinent;

                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                            }

                                        } else {

                                            viewId = R.id.rlRegion;

                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }

                                    } else {

                                        viewId = R.id.rlCountry;

                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                    }

                                } else {

                                    viewId = R.id.rlContinent;

                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                }

                            } else {

                                viewId = R.id.imgFlag;

                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                            }

                        } else {

                            viewId = R.id.imgExpandRegion;

                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                        }

                    } else {

                        viewId = R.id.imgExpandCountry;

                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                    }

                } else {

                    viewId = R.id.imgExpandContinent;

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                }

            } else {

                viewId = R.id.cardView;

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
            }

        } else {

            viewId = R.id.bannerView;

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // This throw and the else branches all raise NullPointerException, so callers cannot tell
        // the tvRegion case apart by exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(lookupId)));
    }

    @Override
    public ConstraintLayout getRoot() {

        // Narrows the View return of ViewBinding to ConstraintLayout, so callers need no cast.
        return this.rootView;
    }
}
