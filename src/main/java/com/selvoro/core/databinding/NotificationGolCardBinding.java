/*
 * Binds the notification_gol_card layout's six required children: three ImageViews, a LinearLayout
 * container and two TextViews. inflate inflates the layout detached, optionally attaches the root,
 * then calls bind. bind looks up bg_image, color_overlay, content_container, description,
 * player_image and title in that order. It throws a NullPointerException for the first missing id
 * and casts the root to FrameLayout only when all six are found.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class NotificationGolCardBinding implements ViewBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView colorOverlay;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView playerImage;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private NotificationGolCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage, @NonNull ImageView colorOverlay, @NonNull LinearLayout contentContainer, @NonNull TextView description, @NonNull ImageView playerImage, @NonNull TextView title) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.colorOverlay = colorOverlay;
        this.contentContainer = contentContainer;
        this.description = description;
        this.playerImage = playerImage;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationGolCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationGolCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means bind receives the layout's own root; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.notification_gol_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationGolCardBinding bind(@NonNull View rootView) {
        // The lookup order matters for error reporting: when several views are missing, the
        // exception names the earliest one in this sequence.
        int id = R.id.bg_image;
        ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bgImage != null) {
            id = R.id.color_overlay;
            ImageView colorOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (colorOverlay != null) {
                id = R.id.content_container;
                // The cast assumes content_container is a LinearLayout; a view of another type
                // under this id throws ClassCastException.
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.player_image;
                        ImageView playerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (playerImage != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The FrameLayout cast of the root runs only after all six
                                // children are found.
                                return new NotificationGolCardBinding((FrameLayout) rootView, bgImage, colorOverlay, contentContainer, description, playerImage, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: with title missing and the other five present, id is R.id.title when the chain
        // ends, so the message names title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
