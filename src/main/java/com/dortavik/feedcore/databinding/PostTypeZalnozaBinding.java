/*
 * Wraps the post_type_zalnoza layout so callers reach its two required children through final
 * fields instead of repeated id lookups. inflate produces the view tree and bind validates it. A
 * missing child ends in a NullPointerException whose message carries the resource name of the
 * first id not found, with the container checked before the rail.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.shortsvideos.plugplay.presentation.rail.RailLayout;
import com.dortavik.feedcore.R;

/**
 * Views of post_type_zalnoza: a LinearLayoutCompat root with the CardView container and the
 * RailLayout looked up beneath it.
 */
public final class PostTypeZalnozaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView llPostTypeZalnozaContainer;

  /**
   * The view under plugAndPlay must be a RailLayout or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RailLayout plugAndPlay;

  private PostTypeZalnozaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView llPostTypeZalnozaContainer, @NonNull RailLayout plugAndPlay) {
    this.rootView = rootView;
    this.llPostTypeZalnozaContainer = llPostTypeZalnozaContainer;
    this.plugAndPlay = plugAndPlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeZalnozaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeZalnozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, since the parent is only
    // dereferenced there.
    View root = inflater.inflate(R.layout.post_type_zalnoza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeZalnozaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_post_type_zalnoza_container;
      CardView llPostTypeZalnozaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostTypeZalnozaContainer == null) {
        break missingId;
      }

      // Only checked once the container was found, so a layout missing both ids reports
      // ll_post_type_zalnoza_container.
      id = R.id.plugAndPlay;
      RailLayout plugAndPlay = ViewBindings.findChildViewById(rootView, id);
      if (plugAndPlay == null) {
        break missingId;
      }

      // Casts the root unchecked to LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new PostTypeZalnozaBinding((LinearLayoutCompat) rootView, llPostTypeZalnozaContainer,
          plugAndPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
