/*
 * Inflates or binds the player_plugin_share_button layout and returns a holder whose root and
 * pluginShareButton are one AppCompatImageButton. Both inflate overloads route through bind, so
 * the cast and the null check live in one place.
 */
package com.selvoro.videocontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.selvoro.videocontent.LayoutIds;

public final class PlayerPluginShareButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageButton rootView;
    @NonNull
    public final AppCompatImageButton pluginShareButton;

    private PlayerPluginShareButtonBinding(@NonNull AppCompatImageButton rootView, @NonNull AppCompatImageButton pluginShareButton) {
        this.rootView = rootView;
        this.pluginShareButton = pluginShareButton;
    }

    @Override
    @NonNull
    public AppCompatImageButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlayerPluginShareButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is created without a parent and stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPluginShareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds.player_plugin_share_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerPluginShareButtonBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) rootView;
            return new PlayerPluginShareButtonBinding((AppCompatImageButton) rootView, appCompatImageButton);
        }
        // Reached only for a null rootView; the message names the missing argument.
        throw new NullPointerException("rootView");
    }
}
