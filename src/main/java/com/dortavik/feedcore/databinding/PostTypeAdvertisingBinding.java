/*
 * Binds the post_type_advertising layout: a CardView root containing a LinearLayout and a
 * MediaWidget from this project's widget package. inflate inflates the layout and passes the root
 * to bind. bind finds both children by id in order and builds the instance through the private
 * constructor. If one is missing, it throws a NullPointerException naming the first missing id.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;
import com.dortavik.feedcore.presentation.widget.MediaWidget;

public final class PostTypeAdvertisingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout postAdsSpecial;

  @NonNull
  public final MediaWidget postMedia;

  private PostTypeAdvertisingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout postAdsSpecial, @NonNull MediaWidget postMedia) {
    this.rootView = rootView;
    this.postAdsSpecial = postAdsSpecial;
    this.postMedia = postMedia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only through the
    // addView below, never by the inflater.
    View root = inflater.inflate(R.layout.post_type_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeAdvertisingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.post_ads_special;
      LinearLayout postAdsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (postAdsSpecial == null) {
        break missingId;
      }

      id = R.id.post_media;
      // The inferred type makes this lookup cast to MediaWidget, so a view of another class under
      // post_media throws ClassCastException rather than returning null.
      MediaWidget postMedia = ViewBindings.findChildViewById(rootView, id);
      if (postMedia == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails even though both lookups have passed.
      return new PostTypeAdvertisingBinding((CardView) rootView, postAdsSpecial, postMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
