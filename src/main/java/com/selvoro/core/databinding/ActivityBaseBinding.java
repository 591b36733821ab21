/*
 * Binds the views of the activity_base layout to typed fields, either by inflating that layout or
 * from a root that is already inflated. Both inflate overloads end in bind. bind finds each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The toolbar child is not bound field by field here; it is wrapped in its own
 * ToolbarBinding.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class ActivityBaseBinding implements ViewBinding {
    /**
     * rootView and rootActivityBase hold the same ConstraintLayout, because bind passes the root
     * for both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout baseContent;
    @NonNull
    public final FrameLayout baseContentUnderToolbar;
    @NonNull
    public final ToolbarBinding baseToolbar;
    @NonNull
    public final ConstraintLayout rootActivityBase;
    @NonNull
    public final FrameLayout zalnozaContainerGe;
    @NonNull
    public final View spacer;

    private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout baseContent, @NonNull FrameLayout baseContentUnderToolbar, @NonNull ToolbarBinding baseToolbar, @NonNull ConstraintLayout rootActivityBase, @NonNull FrameLayout zalnozaContainerGe, @NonNull View spacer) {
        this.rootView = rootView;
        this.baseContent = baseContent;
        this.baseContentUnderToolbar = baseContentUnderToolbar;
        this.baseToolbar = baseToolbar;
        this.rootActivityBase = rootActivityBase;
        this.zalnozaContainerGe = zalnozaContainerGe;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no layout params from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which is what bind needs; the
        // parent only supplies layout params. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.base_content;
        FrameLayout baseContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (baseContent != null) {
            id = R.id.base_content_under_toolbar;
            FrameLayout baseContentUnderToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseContentUnderToolbar != null) {
                id = R.id.base_toolbar;
                View toolbarView = ViewBindings.findChildViewById(rootView, id);
                if (toolbarView != null) {
                    // The toolbar's children are looked up by ToolbarBinding.bind on the toolbar
                    // view, not by this method.
                    ToolbarBinding baseToolbar = ToolbarBinding.bind(toolbarView);
                    // The root serves as both rootView and rootActivityBase. If it is not a
                    // ConstraintLayout, ClassCastException is thrown here, before the zalnoza
                    // container and spacer are checked.
                    ConstraintLayout rootActivityBase = (ConstraintLayout) rootView;
                    id = R.id.zalnoza_container_ge;
                    FrameLayout zalnozaContainerGe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (zalnozaContainerGe != null) {
                        id = R.id.spacer;
                        View spacer = ViewBindings.findChildViewById(rootView, id);
                        if (spacer != null) {
                            return new ActivityBaseBinding(rootActivityBase, baseContent, baseContentUnderToolbar, baseToolbar, rootActivityBase, zalnozaContainerGe, spacer);
                        }
                    }
                }
            }
        }
        // Example: if base_content and base_content_under_toolbar are found but base_toolbar is
        // not, id still holds R.id.base_toolbar, so the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
