/*
 * Binds a native ad item laid out inside a NativeAdView root. The item holds a headline, body,
 * advertiser, store, price, rating stars, app icon, call-to-action button, a MediaView, a custom
 * media ImageView, a flag label, and an included media control wrapped in
 * MediaControlLayoutBinding. inflate builds the tree and hands it to bind, which resolves each
 * child in a fixed order and stops at the first missing one. getRoot returns the NativeAdView type
 * itself, so callers get the ad container without a cast.
 */
package com.selvoro.rentenex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class ViewHolderAdBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull private final NativeAdView rootView;

  @NonNull public final TextView adAdvertiser;

  @NonNull public final ImageView adAppIcon;

  @NonNull public final TextView adBody;

  @NonNull public final Button adCallToAction;

  @NonNull public final ImageView adCustomMedia;

  @NonNull public final TextView adHeadline;

  /**
   * The ad library's MediaView. It is separate from adCustomMedia, which is a plain ImageView.
   */
  @NonNull public final MediaView adMedia;

  @NonNull public final TextView adPrice;

  @NonNull public final RatingBar adStars;

  @NonNull public final TextView adStore;

  @NonNull public final TextView flag;

  /**
   * A nested binding over the included media control view, built by bind once every other child
   * has been found.
   */
  @NonNull public final MediaControlLayoutBinding mediaControl;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ViewHolderAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull ImageView adCustomMedia, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull TextView flag, @NonNull MediaControlLayoutBinding mediaControl) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adCustomMedia = adCustomMedia;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.flag = flag;
    this.mediaControl = mediaControl;
  }

  /**
   * Narrows the return type declared by ViewBinding to NativeAdView.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. Passing the parent here only shapes the root's
    // layout params, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAdBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups follow the field order, with media_control checked last.
    missingId: {
      id = ViewIds.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = ViewIds.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = ViewIds.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = ViewIds.ad_custom_media;
      ImageView adCustomMedia = ViewBindings.findChildViewById(rootView, id);
      if (adCustomMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = ViewIds.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = ViewIds.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = ViewIds.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = ViewIds.media_control;
      View mediaControl = ViewBindings.findChildViewById(rootView, id);
      if (mediaControl == null) {
        break missingId;
      }
      // Reached only after every earlier child was found, so the nested bind is skipped whenever
      // any earlier lookup fails.
      MediaControlLayoutBinding binding_mediaControl = MediaControlLayoutBinding.bind(mediaControl);

      // The cast needs the layout root to be a NativeAdView; any other root type throws
      // ClassCastException at this point.
      return new ViewHolderAdBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adCustomMedia, adHeadline, adMedia, adPrice, adStars, adStore, flag,
          binding_mediaControl);
    }
    // For example, if ad_price is missing, the lookups through ad_media succeed and id holds
    // ViewIds.ad_price when the block exits. That resource's name is reported, and ad_stars and
    // the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
