/*
 * Wraps the player_plugin_back_button layout, a single AppCompatImageButton returned both by
 * getRoot and as pluginBackButton. The one-argument inflate passes a null parent and false to the
 * full overload, and every path ends in bind.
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

public final class PlayerPluginBackButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageButton rootView;
    @NonNull
    public final AppCompatImageButton pluginBackButton;

    private PlayerPluginBackButtonBinding(@NonNull AppCompatImageButton rootView, @NonNull AppCompatImageButton pluginBackButton) {
        this.rootView = rootView;
        this.pluginBackButton = pluginBackButton;
    }

    @Override
    @NonNull
    public AppCompatImageButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlayerPluginBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPluginBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when attaching is wanted. addView follows
        // afterwards, and the bound view is the inflated root either way.
        View root = inflater.inflate(LayoutIds.player_plugin_back_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerPluginBackButtonBinding bind(@NonNull View rootView) {
        // Checks for null explicitly and throws NullPointerException naming rootView, instead of
        // building a binding whose fields are null.
        if (rootView != null) {
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) rootView;
            return new PlayerPluginBackButtonBinding((AppCompatImageButton) rootView, appCompatImageButton);
        }
        throw new NullPointerException("rootView");
    }
}
