/*
 * Wraps the live_tag_layout layout, whose root is itself a TextView with no bound children.
 * inflate inflates the layout detached, optionally adds the root to the parent, and bind casts the
 * root to TextView.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.core.R;

public final class LiveTagLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LiveTagLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        // Returning TextView narrows ViewBinding's View return type, so callers can use TextView
        // methods on the root without a cast.
        return this.rootView;
    }

    @NonNull
    public static LiveTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTagLayoutBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // TextView throws ClassCastException at the cast.
        if (rootView != null) {
            return new LiveTagLayoutBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
