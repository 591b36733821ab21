/*
 * Binds the activity_confront layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and either returns a binding holding them all or
 * throws naming the first missing one. The root itself doubles as the confrontActivity field, so
 * getRoot and confrontActivity return the same ConstraintLayout.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityConfrontBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomSheetTabs;

    @NonNull
    public final ConstraintLayout confrontActivity;

    @NonNull
    public final FragmentContainerView confrontContainer;

    @NonNull
    public final CircularProgressIndicator loadingConfront;

    private ActivityConfrontBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomSheetTabs, @NonNull ConstraintLayout confrontActivity,
            @NonNull FragmentContainerView confrontContainer,
            @NonNull CircularProgressIndicator loadingConfront) {
        this.rootView = rootView;
        this.bottomSheetTabs = bottomSheetTabs;
        this.confrontActivity = confrontActivity;
        this.confrontContainer = confrontContainer;
        this.loadingConfront = loadingConfront;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfrontBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the parent only supplies layout params; attaching
        // is done by hand, which needs a non-null parent whenever attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_confront, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfrontBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_sheet_tabs;
            FrameLayout bottomSheetTabs = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTabs == null) {
                break missingId;
            }

            // The root view is taken as confrontActivity without any lookup; a root that is not a
            // ConstraintLayout makes this cast throw ClassCastException.
            ConstraintLayout confrontActivity = (ConstraintLayout) rootView;

            id = R.id.confront_container;
            FragmentContainerView confrontContainer = ViewBindings.findChildViewById(rootView, id);
            if (confrontContainer == null) {
                break missingId;
            }

            id = R.id.loading_confront;
            CircularProgressIndicator loadingConfront = ViewBindings.findChildViewById(rootView, id);
            if (loadingConfront == null) {
                break missingId;
            }

            return new ActivityConfrontBinding((ConstraintLayout) rootView, bottomSheetTabs,
                    confrontActivity, confrontContainer, loadingConfront);
        }
        // Reached only by a break, with id still holding the lookup that failed: for example, if
        // confront_container is missing, bottom_sheet_tabs has already passed and the message
        // names confront_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
