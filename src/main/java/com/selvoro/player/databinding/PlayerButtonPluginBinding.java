/*
 * Binds the player_button_plugin layout, a single AppCompatImageButton that serves as both the
 * root and pluginNonPlaybackButton. Inflation always starts detached from any parent, optionally
 * adds the view to the given parent, and ends in bind, which wraps the view.
 */
package com.selvoro.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.selvoro.player.R;

public final class PlayerButtonPluginBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageButton rootView;
    @NonNull
    public final AppCompatImageButton pluginNonPlaybackButton;

    private PlayerButtonPluginBinding(@NonNull AppCompatImageButton rootView, @NonNull AppCompatImageButton pluginNonPlaybackButton) {
        this.rootView = rootView;
        this.pluginNonPlaybackButton = pluginNonPlaybackButton;
    }

    @NonNull
    public static PlayerButtonPluginBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView, despite the NonNull
        // annotation.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) view;
        return new PlayerButtonPluginBinding(appCompatImageButton, appCompatImageButton);
    }

    @NonNull
    public static PlayerButtonPluginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attach set to false, so the button is inflated without parent
        // layout params and left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PlayerButtonPluginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.player_button_plugin, viewGroup, false);
        // Requires a non-null viewGroup whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AppCompatImageButton getRoot() {
        return this.rootView;
    }
}
