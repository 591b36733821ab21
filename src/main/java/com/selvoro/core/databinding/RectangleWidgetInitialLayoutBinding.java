/*
 * Wraps the rectangle_widget_initial_layout layout, whose root is a RelativeLayout with no bound
 * children. inflate inflates the layout detached and optionally adds the root to the parent. It
 * then passes the root to bind, which only null-checks and casts it.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.core.R;

public final class RectangleWidgetInitialLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private RectangleWidgetInitialLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RectangleWidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RectangleWidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the inflated root as the view passed to bind. With
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.rectangle_widget_initial_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RectangleWidgetInitialLayoutBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException with the message rootView. A root that is not a
        // RelativeLayout gives ClassCastException.
        if (rootView != null) {
            return new RectangleWidgetInitialLayoutBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
