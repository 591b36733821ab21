/*
 * Holds typed references to the menu screen's progress bar, RecyclerView and Toolbar, rooted in a
 * FrameLayout inflated from fragment_menu. Both inflate overloads end in bind, which looks up each
 * required child by id. It builds the binding only when all three are found, and otherwise throws
 * an exception naming the first missing id.
 */
package com.selvoro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar menuProgressBar;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final Toolbar menuToolbar;

    private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar menuProgressBar, @NonNull RecyclerView menuRecyclerView, @NonNull Toolbar menuToolbar) {
        this.rootView = rootView;
        this.menuProgressBar = menuProgressBar;
        this.menuRecyclerView = menuRecyclerView;
        this.menuToolbar = menuToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it, while
        // attaching is done by hand below; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after any failed check it names the view
        // that was missing.
        int id = R.id.menu_progress_bar;
        ProgressBar menuProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (menuProgressBar != null) {
            id = R.id.menu_recycler_view;
            RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView != null) {
                id = R.id.menu_toolbar;
                Toolbar menuToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (menuToolbar != null) {
                    // Casts the root to FrameLayout, so a root of another type fails here with
                    // ClassCastException.
                    return new FragmentMenuBinding((FrameLayout) rootView, menuProgressBar, menuRecyclerView, menuToolbar);
                }
            }
        }
        // getResourceName yields the full package:type/entry name; for example, with the toolbar
        // absent the message ends with the menu_toolbar entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
