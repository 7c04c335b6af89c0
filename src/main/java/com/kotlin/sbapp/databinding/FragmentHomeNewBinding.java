/*
 * Binds the fragment_home_new layout's views to typed fields, including MarqueeView, MovableView
 * and CustomTablayout instances and two included layouts. inflate builds the tree from that layout
 * and passes its root to bind. bind checks twenty IDs in one nested chain, casting each found view
 * to its field type. For the two include IDs, the found view is not stored: it is passed to its
 * own binding class's bind, and that nested binding becomes the field. The instance is returned
 * only when every ID is found; otherwise bind throws a NullPointerException naming the first
 * missing one.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;
import com.kotlin.sbapp.customview.CustomTablayout;
import com.kotlin.sbapp.customview.MarqueeView;
import com.kotlin.sbapp.web.MovableView;

public final class FragmentHomeNewBinding implements ViewBinding {
    public final ConstraintLayout bgOne;
    public final View bgTwo;
    public final ImageView bgView1;
    public final ImageView bgView2;
    public final TextView btnProvider;
    public final ConstraintLayout expandBar;
    public final ConstraintLayout expandBarInvible;
    public final RecyclerView gameCategoryRecyclerview;
    public final MarqueeView homeMarqueeView;
    public final FrameLayout homeMarqueeViewFramelayout;
    public final ImageView icArrow;
    public final ImageView icArrowInvible;
    /**
     * Holds the binding built from the view under include_home_banner, not the View itself. That
     * view's children are reached through this binding's own fields.
     */
    public final ViewHomeBannerBinding includeHomeBanner;
    /**
     * Same pattern for the include_top_partner view, bound through IncludeHomeTopBinding.
     */
    public final IncludeHomeTopBinding includeTopPartner;
    public final MovableView moveableView;
    public final RecyclerView quickBarRecyclerView;
    public final RecyclerView quickBarRecyclerViewInvible;
    public final TextView searchgame;
    public final CustomTablayout tabCategory;
    public final CustomTablayout tabPrivider;
    /**
     * Layout root, returned by getRoot; bind casts whatever root it is given to this type.
     */
    private final ConstraintLayout rootView;

    /**
     * Private; the views and nested bindings arrive here only after bind has checked each lookup
     * for null.
     */
    private FragmentHomeNewBinding(ConstraintLayout rootView, ConstraintLayout bgOne, View bgTwo, ImageView bgView1, ImageView bgView2, TextView btnProvider, ConstraintLayout expandBar, ConstraintLayout expandBarInvible, RecyclerView gameCategoryRecyclerview, MarqueeView homeMarqueeView, FrameLayout homeMarqueeViewFramelayout, ImageView icArrow, ImageView icArrowInvible, ViewHomeBannerBinding includeHomeBanner, IncludeHomeTopBinding includeTopPartner, MovableView moveableView, RecyclerView quickBarRecyclerView, RecyclerView quickBarRecyclerViewInvible, TextView searchgame, CustomTablayout tabCategory, CustomTablayout tabPrivider) {
        this.rootView = rootView;
        this.bgOne = bgOne;
        this.bgTwo = bgTwo;
        this.bgView1 = bgView1;
        this.bgView2 = bgView2;
        this.btnProvider = btnProvider;
        this.expandBar = expandBar;
        this.expandBarInvible = expandBarInvible;
        this.gameCategoryRecyclerview = gameCategoryRecyclerview;
        this.homeMarqueeView = homeMarqueeView;
        this.homeMarqueeViewFramelayout = homeMarqueeViewFramelayout;
        this.icArrow = icArrow;
        this.icArrowInvible = icArrowInvible;
        this.includeHomeBanner = includeHomeBanner;
        this.includeTopPartner = includeTopPartner;
        this.moveableView = moveableView;
        this.quickBarRecyclerView = quickBarRecyclerView;
        this.quickBarRecyclerViewInvible = quickBarRecyclerViewInvible;
        this.searchgame = searchgame;
        this.tabCategory = tabCategory;
        this.tabPrivider = tabPrivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater) {
        // No parent: the root is built without parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToRoot false lets the inflater create the root's layout
        // params from that parent while still returning the root itself. If attachToParent is
        // true, the root is added here, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeNewBinding bind(View rootView) {
        // id is reassigned before every lookup, so the throw at the end reports the last ID tried.
        // With bg_one through btn_provider found and expandBar missing, the message names
        // expandBar.
        int id = R.id.bg_one;
        ConstraintLayout bgOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (bgOne != null) {
            id = R.id.bg_two;
            // Plain View with no cast: any view class under bg_two satisfies the binding.
            View bgTwo = ViewBindings.findChildViewById(rootView, id);
            if (bgTwo != null) {
                id = R.id.bg_view1;
                ImageView bgView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bgView1 != null) {
                    id = R.id.bg_view2;
                    ImageView bgView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (bgView2 != null) {
                        id = R.id.btn_provider;
                        TextView btnProvider = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (btnProvider != null) {
                            id = R.id.expandBar;
                            ConstraintLayout expandBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (expandBar != null) {
                                id = R.id.expandBarInvible;
                                ConstraintLayout expandBarInvible = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (expandBarInvible != null) {
                                    id = R.id.gameCategoryRecyclerview;
                                    RecyclerView gameCategoryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (gameCategoryRecyclerview != null) {
                                        id = R.id.home_marqueeView;
                                        // The cast requires the view under home_marqueeView to be
                                        // a MarqueeView or a subclass; otherwise a
                                        // ClassCastException is thrown rather than the
                                        // missing-view error.
                                        MarqueeView homeMarqueeView = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
                                        if (homeMarqueeView != null) {
                                            id = R.id.home_marqueeView_framelayout;
                                            FrameLayout homeMarqueeViewFramelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (homeMarqueeViewFramelayout != null) {
                                                id = R.id.icArrow;
                                                ImageView icArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (icArrow != null) {
                                                    id = R.id.icArrowInvible;
                                                    ImageView icArrowInvible = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (icArrowInvible != null) {
                                                        id = R.id.include_home_banner;
                                                        // The include's view is kept as a plain View because
                                                        // it is only passed on to the nested binding.
                                                        View includeHomeBanner = ViewBindings.findChildViewById(rootView, id);
                                                        if (includeHomeBanner != null) {
                                                            // The nested bind runs right after its include is
                                                            // found and before include_top_partner is looked up.
                                                            // Its work therefore happens before any later ID in
                                                            // this chain is checked.
                                                            ViewHomeBannerBinding binding_includeHomeBanner = ViewHomeBannerBinding.bind(includeHomeBanner);
                                                            id = R.id.include_top_partner;
                                                            View includeTopPartner = ViewBindings.findChildViewById(rootView, id);
                                                            if (includeTopPartner != null) {
                                                                // The found view is bound by IncludeHomeTopBinding;
                                                                // only that binding, not the view, is passed to the
                                                                // constructor.
                                                                IncludeHomeTopBinding binding_includeTopPartner = IncludeHomeTopBinding.bind(includeTopPartner);
                                                                id = R.id.moveableView;
                                                                MovableView moveableView = (MovableView) ViewBindings.findChildViewById(rootView, id);
                                                                if (moveableView != null) {
                                                                    id = R.id.quickBarRecyclerView;
                                                                    RecyclerView quickBarRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (quickBarRecyclerView != null) {
                                                                        // quickBarRecyclerView and
                                                                        // quickBarRecyclerViewInvible are separate IDs, and
                                                                        // both must be present for binding to succeed.
                                                                        id = R.id.quickBarRecyclerViewInvible;
                                                                        RecyclerView quickBarRecyclerViewInvible = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (quickBarRecyclerViewInvible != null) {
                                                                            id = R.id.searchgame;
                                                                            TextView searchgame = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (searchgame != null) {
                                                                                id = R.id.tab_category;
                                                                                // tab_category and tab_privider must both be
                                                                                // CustomTablayout instances or subclasses for these
                                                                                // casts to pass.
                                                                                CustomTablayout tabCategory = (CustomTablayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tabCategory != null) {
                                                                                    id = R.id.tab_privider;
                                                                                    CustomTablayout tabPrivider = (CustomTablayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tabPrivider != null) {
                                                                                        // All twenty lookups succeeded. The root is cast to
                                                                                        // ConstraintLayout, and the nested bindings, not
                                                                                        // their raw views, go into the constructor in
                                                                                        // parameter order.
                                                                                        return new FragmentHomeNewBinding((ConstraintLayout) rootView, bgOne, bgTwo, bgView1, bgView2, btnProvider, expandBar, expandBarInvible, gameCategoryRecyclerview, homeMarqueeView, homeMarqueeViewFramelayout, icArrow, icArrowInvible, binding_includeHomeBanner, binding_includeTopPartner, moveableView, quickBarRecyclerView, quickBarRecyclerViewInvible, searchgame, tabCategory, tabPrivider);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for a failed lookup at any depth of the nesting. getResourceName turns the
        // int left in id into the resource name used in the message, so a missing tab_privider is
        // reported by that name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
