/*
 * Binds the layout identified by Layouts.activityVideoContent, a ConstraintLayout root holding a
 * FrameLayout with the ID ViewIds.videoContentContainer. The inflate overloads inflate that layout
 * detached, optionally add it to the parent, and pass it to bind. bind looks up the container and
 * fails if it is absent.
 */
package com.selvoro.playerge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

public final class ActivityVideoContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout videoContentContainer;

    private ActivityVideoContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.videoContentContainer = frameLayout;
    }

    @NonNull
    public static ActivityVideoContentBinding bind(@NonNull View view) {
        // findChildViewById searches below view for the ID. A view without such a child yields
        // null here rather than throwing.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, ViewIds.videoContentContainer);
        if (frameLayout != null) {
            // A root that is not a ConstraintLayout throws a ClassCastException here.
            return new ActivityVideoContentBinding((ConstraintLayout) view, frameLayout);
        }
        // The message appends the full resource name of the missing ID, which shows which view the
        // inflated layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.videoContentContainer)));
    }

    @NonNull
    public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(Layouts.activityVideoContent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
