/*
 * Inflates or wraps the native_compose_player_container layout, whose root is a FrameLayout, and
 * exposes that view through getRoot and playerContainer. Both inflate overloads end in bind, which
 * does the cast and builds the object.
 */
package com.selvoro.videocontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.videocontent.LayoutIds;

public final class NativeComposePlayerContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    private final FrameLayout rootView;

    private NativeComposePlayerContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerContainer) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NativeComposePlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeComposePlayerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters, and
        // attaching is then done by hand. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIds.native_compose_player_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeComposePlayerContainerBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            // The root is itself the player container, so both fields refer to one view.
            return new NativeComposePlayerContainerBinding((FrameLayout) rootView, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
