/*
 * Binds the fragment_base layout's content FrameLayout and ProgressBar. inflate inflates the
 * layout detached, optionally adds the root to the parent, and passes the root to bind. bind
 * requires base_content and then base_progress, and casts the root to ConstraintLayout.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout baseContent;
    @NonNull
    public final ProgressBar baseProgress;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentBaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout baseContent, @NonNull ProgressBar baseProgress) {
        this.rootView = rootView;
        this.baseContent = baseContent;
        this.baseProgress = baseProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives the root its layout params; the detached root, not the parent, is
        // what bind receives.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        int id = R.id.base_content;
        FrameLayout baseContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (baseContent != null) {
            id = R.id.base_progress;
            // Reached only after base_content was found. If base_progress is missing, id already
            // holds its value, so the exception names base_progress.
            ProgressBar baseProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (baseProgress != null) {
                // The root cast happens last: a root that is not a ConstraintLayout throws
                // ClassCastException only after both children were found.
                return new FragmentBaseBinding((ConstraintLayout) rootView, baseContent, baseProgress);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
