/*
 * Binds the native_compose_player_container layout, whose root FrameLayout is exposed both as the
 * binding root and as playerContainer. The inflate overloads inflate the layout detached, attach
 * it to the parent only when asked, and then go through bind, so every binding is built in one
 * place.
 */
package com.selvoro.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.player.R;

public final class NativeComposePlayerContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout playerContainer;

    private NativeComposePlayerContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerContainer) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
    }

    @NonNull
    public static NativeComposePlayerContainerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed because the root is the container itself. A root that is not a
        // FrameLayout throws a ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;
        return new NativeComposePlayerContainerBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static NativeComposePlayerContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NativeComposePlayerContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.native_compose_player_container, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
