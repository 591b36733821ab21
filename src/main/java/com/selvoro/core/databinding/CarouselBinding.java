/*
 * Binds the carousel layout's RecyclerView, with the caller's parent serving as the binding root.
 * inflate always inflates the layout into the parent and then binds the parent itself. As a
 * result, getRoot returns that parent rather than a view taken from the layout.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class CarouselBinding implements ViewBinding {
    @NonNull
    public final RecyclerView carouselRecycler;
    @NonNull
    private final View rootView;

    private CarouselBinding(@NonNull View rootView, @NonNull RecyclerView carouselRecycler) {
        this.rootView = rootView;
        this.carouselRecycler = carouselRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent. That is why bind
            // is given parent and finds carousel_recycler beneath it.
            inflater.inflate(R.layout.carousel, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View rootView) {
        int id = R.id.carousel_recycler;
        RecyclerView carouselRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (carouselRecycler != null) {
            return new CarouselBinding(rootView, carouselRecycler);
        }
        // Thrown when no view with id carousel_recycler exists under the given root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
