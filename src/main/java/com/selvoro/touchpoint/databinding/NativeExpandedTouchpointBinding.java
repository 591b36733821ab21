/*
 * Holds typed references to the views of the expanded native touchpoint layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which looks up the button,
 * description, featured image, publi text and title by id and throws on the first one absent; the
 * constructor just stores them. bind also serves the complete touchpoint binding, which calls it
 * on the view of its include, so that view must hold these children and be a LinearLayout itself.
 */
package com.selvoro.touchpoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.touchpoint.R;

public final class NativeExpandedTouchpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nativeTouchpointBtn;

  @NonNull
  public final TextView nativeTouchpointDescription;

  @NonNull
  public final LinearLayout nativeTouchpointExpanded;

  @NonNull
  public final ImageView nativeTouchpointFeaturedImage;

  @NonNull
  public final TextView nativeTouchpointTextPubli;

  @NonNull
  public final TextView nativeTouchpointTitle;

  private NativeExpandedTouchpointBinding(@NonNull LinearLayout rootView,
      @NonNull Button nativeTouchpointBtn, @NonNull TextView nativeTouchpointDescription,
      @NonNull LinearLayout nativeTouchpointExpanded,
      @NonNull ImageView nativeTouchpointFeaturedImage,
      @NonNull TextView nativeTouchpointTextPubli, @NonNull TextView nativeTouchpointTitle) {
    this.rootView = rootView;
    this.nativeTouchpointBtn = nativeTouchpointBtn;
    this.nativeTouchpointDescription = nativeTouchpointDescription;
    this.nativeTouchpointExpanded = nativeTouchpointExpanded;
    this.nativeTouchpointFeaturedImage = nativeTouchpointFeaturedImage;
    this.nativeTouchpointTextPubli = nativeTouchpointTextPubli;
    this.nativeTouchpointTitle = nativeTouchpointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeExpandedTouchpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeExpandedTouchpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied with addView afterward, so
    // root is always the layout root that bind expects; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.native_expanded_touchpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeExpandedTouchpointBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below, with id left at the value being checked.
    missingId: {
      id = R.id.native_touchpoint_btn;
      Button nativeTouchpointBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointBtn == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_description;
      TextView nativeTouchpointDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointDescription == null) {
        break missingId;
      }

      // nativeTouchpointExpanded is the root itself, not a child lookup, so it never takes the
      // missing-id path; a root of another type throws ClassCastException here instead.
      LinearLayout nativeTouchpointExpanded = (LinearLayout) rootView;

      id = R.id.native_touchpoint_featured_image;
      ImageView nativeTouchpointFeaturedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointFeaturedImage == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_text_publi;
      TextView nativeTouchpointTextPubli = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointTextPubli == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_title;
      TextView nativeTouchpointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointTitle == null) {
        break missingId;
      }

      return new NativeExpandedTouchpointBinding((LinearLayout) rootView, nativeTouchpointBtn,
          nativeTouchpointDescription, nativeTouchpointExpanded, nativeTouchpointFeaturedImage,
          nativeTouchpointTextPubli, nativeTouchpointTitle);
    }
    // The order of lookups decides what is reported: with both description and title missing, id
    // stops at R.id.native_touchpoint_description and only that name, in package:id/entry form,
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
