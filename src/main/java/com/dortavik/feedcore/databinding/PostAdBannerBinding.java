/*
 * Binds the post_ad_banner layout, whose CardView root wraps a FrameLayout and a LinearLayout.
 * inflate builds the tree and bind resolves the two children by id, throwing with the name of the
 * first one absent. The root itself is exposed twice: as the private rootView behind getRoot and
 * as the public postAdBannerCardView.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostAdBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout postAdBanner;

  @NonNull
  public final CardView postAdBannerCardView;

  @NonNull
  public final LinearLayout postAdBannerLinearLayout;

  private PostAdBannerBinding(@NonNull CardView rootView, @NonNull FrameLayout postAdBanner,
      @NonNull CardView postAdBannerCardView,
      @NonNull LinearLayout postAdBannerLinearLayout) {
    this.rootView = rootView;
    this.postAdBanner = postAdBanner;
    this.postAdBannerCardView = postAdBannerCardView;
    this.postAdBannerLinearLayout = postAdBannerLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_ad_banner, parent, false);
    // Parent supplies the root's layout params during inflate. Attaching only happens here, so
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.post_ad_banner;
      FrameLayout postAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (postAdBanner == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it is the same object getRoot returns, and
      // the cast fails if the root is not a CardView.
      CardView postAdBannerCardView = (CardView) rootView;

      id = R.id.post_ad_banner_linear_layout;
      LinearLayout postAdBannerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAdBannerLinearLayout == null) {
        break missingId;
      }

      return new PostAdBannerBinding((CardView) rootView, postAdBanner, postAdBannerCardView,
          postAdBannerLinearLayout);
    }
    // id holds the id last tried: if both children are missing, the message names post_ad_banner,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
