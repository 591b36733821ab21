/*
 * Binds the fragment_error layout, whose single required child is an ErrorView with id
 * fragment_error_view. inflate inflates the layout detached, optionally adds the root to the
 * parent, and calls bind. bind throws a NullPointerException naming fragment_error_view if that
 * child is absent; otherwise it casts the root to ConstraintLayout.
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

import com.selvoro.core.R;
import com.selvoro.core.viewcomponents.ErrorView;

public final class FragmentErrorBinding implements ViewBinding {
    @NonNull
    public final ErrorView fragmentErrorView;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView fragmentErrorView) {
        this.rootView = rootView;
        this.fragmentErrorView = fragmentErrorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_error, parent, false);
        // When attachToParent is true, parent must not be null, since addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentErrorBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_error_view;
        // The found view is cast to ErrorView, so a view of another type under this id throws
        // ClassCastException.
        ErrorView fragmentErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentErrorView != null) {
            return new FragmentErrorBinding((ConstraintLayout) rootView, fragmentErrorView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
