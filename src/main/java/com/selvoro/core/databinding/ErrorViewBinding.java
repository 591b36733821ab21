/*
 * Binds the seven required children of the error_view layout to typed fields. Both inflate
 * overloads inflate error_view without attaching it, optionally add the root to the parent, then
 * call bind. bind looks up the children one at a time and stops at the first missing one, naming
 * its id in a NullPointerException. The root is cast to ConstraintLayout only once all seven
 * children are found.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    public final Button genericErrorActionBtn;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references. It is still looked
     * up and required like any other child.
     */
    @NonNull
    public final Group genericErrorActionGroup;
    @NonNull
    public final TextView genericErrorActionTxt;
    @NonNull
    public final View genericErrorActionView;
    @NonNull
    public final TextView genericErrorBodyTxt;
    @NonNull
    public final ImageView genericErrorImg;
    @NonNull
    public final TextView genericErrorTitleTxt;
    @NonNull
    private final ConstraintLayout rootView;

    private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button genericErrorActionBtn, @NonNull Group genericErrorActionGroup, @NonNull TextView genericErrorActionTxt, @NonNull View genericErrorActionView, @NonNull TextView genericErrorBodyTxt, @NonNull ImageView genericErrorImg, @NonNull TextView genericErrorTitleTxt) {
        this.rootView = rootView;
        this.genericErrorActionBtn = genericErrorActionBtn;
        this.genericErrorActionGroup = genericErrorActionGroup;
        this.genericErrorActionTxt = genericErrorActionTxt;
        this.genericErrorActionView = genericErrorActionView;
        this.genericErrorBodyTxt = genericErrorBodyTxt;
        this.genericErrorImg = genericErrorImg;
        this.genericErrorTitleTxt = genericErrorTitleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would return the parent rather than the inflated root, so the
        // root is inflated detached and attached by addView below. With attachToParent true, a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the throw after the chain reports the view
        // that was missing.
        int id = R.id.generic_error_action_btn;
        Button genericErrorActionBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (genericErrorActionBtn != null) {
            id = R.id.generic_error_action_group;
            Group genericErrorActionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (genericErrorActionGroup != null) {
                id = R.id.generic_error_action_txt;
                TextView genericErrorActionTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (genericErrorActionTxt != null) {
                    id = R.id.generic_error_action_view;
                    View genericErrorActionView = ViewBindings.findChildViewById(rootView, id);
                    if (genericErrorActionView != null) {
                        id = R.id.generic_error_body_txt;
                        TextView genericErrorBodyTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (genericErrorBodyTxt != null) {
                            id = R.id.generic_error_img;
                            ImageView genericErrorImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (genericErrorImg != null) {
                                id = R.id.generic_error_title_txt;
                                TextView genericErrorTitleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (genericErrorTitleTxt != null) {
                                    // The ConstraintLayout cast runs only after every lookup
                                    // succeeds. A root of another type throws ClassCastException
                                    // instead of the NullPointerException below.
                                    return new ErrorViewBinding((ConstraintLayout) rootView, genericErrorActionBtn, genericErrorActionGroup, genericErrorActionTxt, genericErrorActionView, genericErrorBodyTxt, genericErrorImg, genericErrorTitleTxt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if generic_error_action_btn through generic_error_body_txt exist but
        // generic_error_img does not, id is R.id.generic_error_img when control falls through. The
        // message then ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
