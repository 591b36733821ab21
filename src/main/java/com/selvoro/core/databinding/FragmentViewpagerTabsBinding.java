/*
 * Binds the fragment_viewpager_tabs layout's TabLayout and ViewPager2 to fields. Both inflate
 * overloads end in bind. bind looks up the tab layout first and the pager second, and fails with a
 * NullPointerException naming the first absent id. Nothing here links the tabs to the pager's
 * pages; the binding only holds the two references.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvoro.core.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewpagerTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TabLayout viewpagerTabsTabLayout;
    @NonNull
    public final ViewPager2 viewpagerTabsViewpager;

    private FragmentViewpagerTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout viewpagerTabsTabLayout, @NonNull ViewPager2 viewpagerTabsViewpager) {
        this.rootView = rootView;
        this.viewpagerTabsTabLayout = viewpagerTabsTabLayout;
        this.viewpagerTabsViewpager = viewpagerTabsViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentViewpagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is neither attached nor given
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewpagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the inflated root, not the parent, as the view handed to bind;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_viewpager_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewpagerTabsBinding bind(@NonNull View rootView) {
        int id = R.id.viewpager_tabs_tab_layout;
        TabLayout viewpagerTabsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (viewpagerTabsTabLayout != null) {
            id = R.id.viewpager_tabs_viewpager;
            // Checked only after the tab layout was found, so a layout missing both views reports
            // viewpager_tabs_tab_layout.
            ViewPager2 viewpagerTabsViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpagerTabsViewpager != null) {
                // The ConstraintLayout cast of the root runs last; a root of another type throws
                // ClassCastException.
                return new FragmentViewpagerTabsBinding((ConstraintLayout) rootView, viewpagerTabsTabLayout, viewpagerTabsViewpager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
