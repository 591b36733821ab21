/*
 * Binds the main menu layout: a ConstraintLayout root holding a list container FrameLayout, a
 * header ConstraintLayout and two included layouts exposed as their own bindings. bind resolves
 * children in a fixed order and hands each included view to that layout's bind, so the whole tree
 * is checked in one call. The first missing view ends the call with a NullPointerException naming
 * it.
 */
package com.selvoro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

public final class MainMenuFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout mainMenuListContainer;
    /**
     * Binding for the included menu_header layout rather than a raw view; the header's own
     * children are reached through it.
     */
    @NonNull
    public final MenuHeaderBinding menuAvatarHeader;
    @NonNull
    public final ConstraintLayout menuHeaderContainer;
    /**
     * Binding for the included search header layout, built by
     * SearchFakeHeaderCtaLayoutBinding.bind.
     */
    @NonNull
    public final SearchFakeHeaderCtaLayoutBinding menuSearchHeader;

    private MainMenuFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mainMenuListContainer, @NonNull MenuHeaderBinding menuAvatarHeader, @NonNull ConstraintLayout menuHeaderContainer, @NonNull SearchFakeHeaderCtaLayoutBinding menuSearchHeader) {
        this.rootView = rootView;
        this.mainMenuListContainer = mainMenuListContainer;
        this.menuAvatarHeader = menuAvatarHeader;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuSearchHeader = menuSearchHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching happens only below; with
        // attachToParent true a null parent cannot be used.
        View root = inflater.inflate(R.layout.main_menu_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMenuFragmentLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in this order and id is updated before each one, so the error at the end
        // reports the view that failed.
        int id = R.id.main_menu_list_container;
        FrameLayout mainMenuListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (mainMenuListContainer != null) {
            id = R.id.menu_avatar_header;
            View menuAvatarHeader = ViewBindings.findChildViewById(rootView, id);
            if (menuAvatarHeader != null) {
                // The nested bind runs before the next lookup; if a child inside the header is
                // missing, its exception propagates and names that inner id instead of one from
                // this layout.
                MenuHeaderBinding binding_menuAvatarHeader = MenuHeaderBinding.bind(menuAvatarHeader);
                id = R.id.menu_header_container;
                ConstraintLayout menuHeaderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (menuHeaderContainer != null) {
                    id = R.id.menu_search_header;
                    View menuSearchHeader = ViewBindings.findChildViewById(rootView, id);
                    if (menuSearchHeader != null) {
                        SearchFakeHeaderCtaLayoutBinding binding_menuSearchHeader = SearchFakeHeaderCtaLayoutBinding.bind(menuSearchHeader);
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // and only after every child was found.
                        return new MainMenuFragmentLayoutBinding((ConstraintLayout) rootView, mainMenuListContainer, binding_menuAvatarHeader, menuHeaderContainer, binding_menuSearchHeader);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
