/*
 * Gives typed access to the views of the activity_web_content layout: a close button, icon and
 * text for a banner, a card, an error view and a WebView, all under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind finds each child by ID in a fixed order and
 * throws on the first one absent. The private constructor only stores what bind found.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.viewcomponents.ErrorView;
import com.selvoro.ge.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityWebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bannerClose;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerText;

  /**
   * Refers to the same object that getRoot returns, since bind assigns the root itself to this
   * field.
   */
  @NonNull
  public final ConstraintLayout baseWebView;

  @NonNull
  public final MaterialCardView darkModeUnavailableBanner;

  @NonNull
  public final ErrorView webContentErrorView;

  @NonNull
  public final WebView webContentWebView;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private ActivityWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bannerClose, @NonNull ImageView bannerIcon, @NonNull TextView bannerText,
      @NonNull ConstraintLayout baseWebView,
      @NonNull MaterialCardView darkModeUnavailableBanner, @NonNull ErrorView webContentErrorView,
      @NonNull WebView webContentWebView) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.baseWebView = baseWebView;
    this.darkModeUnavailableBanner = darkModeUnavailableBanner;
    this.webContentErrorView = webContentErrorView;
    this.webContentWebView = webContentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching is done below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so a break out of this block leaves it naming the
    // first missing view.
    missingId: {
      id = R.id.banner_close;
      ImageButton bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById searches only the descendants of the
      // view it is given. This cast runs before the last three lookups, so a root of the wrong
      // type throws ClassCastException even when those later views are also missing.
      ConstraintLayout baseWebView = (ConstraintLayout) rootView;

      id = R.id.dark_mode_unavailable_banner;
      // The local's type sets the expected class; a view of another class under this ID gives
      // ClassCastException, not the missing-view error.
      MaterialCardView darkModeUnavailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (darkModeUnavailableBanner == null) {
        break missingId;
      }

      id = R.id.web_content_error_view;
      ErrorView webContentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (webContentErrorView == null) {
        break missingId;
      }

      id = R.id.web_content_web_view;
      WebView webContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webContentWebView == null) {
        break missingId;
      }

      // All six children were found at this point; the root is passed both as rootView and,
      // through baseWebView, as its own field.
      return new ActivityWebContentBinding((ConstraintLayout) rootView, bannerClose, bannerIcon,
          bannerText, baseWebView, darkModeUnavailableBanner, webContentErrorView,
          webContentWebView);
    }
    // For example, if only web_content_web_view is absent, id still holds that ID here and the
    // message ends in id/web_content_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
