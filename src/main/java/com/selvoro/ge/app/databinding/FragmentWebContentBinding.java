/*
 * Binds the fragment_web_content layout, which holds a WebView, a progress bar, an error view and
 * a dismissible banner, to typed fields. inflate creates the tree and hands it to bind, which
 * resolves seven children by id in a fixed order and uses the ConstraintLayout root itself as the
 * eighth field. The constructor is private, so holders only come from bind, and the first child
 * not found aborts with its resource name instead of returning a partly filled binding.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.viewcomponents.ErrorView;
import com.selvoro.ge.app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentWebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bannerClose;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ProgressBar baseProgress;

  /**
   * Not a child: bind assigns the root view itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout baseWebView;

  @NonNull
  public final MaterialCardView darkModeUnavailableBanner;

  /**
   * Typed as ErrorView from the core view components package; the layout element with this id must
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ErrorView webContentFragmentErrorView;

  @NonNull
  public final WebView webContentFragmentWebView;

  private FragmentWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bannerClose, @NonNull ImageView bannerIcon, @NonNull TextView bannerText,
      @NonNull ProgressBar baseProgress, @NonNull ConstraintLayout baseWebView,
      @NonNull MaterialCardView darkModeUnavailableBanner,
      @NonNull ErrorView webContentFragmentErrorView, @NonNull WebView webContentFragmentWebView) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.baseProgress = baseProgress;
    this.baseWebView = baseWebView;
    this.darkModeUnavailableBanner = darkModeUnavailableBanner;
    this.webContentFragmentErrorView = webContentFragmentErrorView;
    this.webContentFragmentWebView = webContentFragmentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Banner children are checked first, so a layout missing both banner_close and the WebView
      // reports banner_close.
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

      id = R.id.base_progress;
      ProgressBar baseProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseProgress == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never trigger the missing-view branch. A
      // root that is not a ConstraintLayout throws ClassCastException here, only after the first
      // four lookups have passed.
      ConstraintLayout baseWebView = (ConstraintLayout) rootView;

      id = R.id.dark_mode_unavailable_banner;
      MaterialCardView darkModeUnavailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (darkModeUnavailableBanner == null) {
        break missingId;
      }

      id = R.id.web_content_fragment_error_view;
      ErrorView webContentFragmentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (webContentFragmentErrorView == null) {
        break missingId;
      }

      id = R.id.web_content_fragment_web_view;
      // Last lookup: reaching the return below means all seven ids were found.
      WebView webContentFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webContentFragmentWebView == null) {
        break missingId;
      }

      return new FragmentWebContentBinding((ConstraintLayout) rootView, bannerClose, bannerIcon,
          bannerText, baseProgress, baseWebView, darkModeUnavailableBanner,
          webContentFragmentErrorView, webContentFragmentWebView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
