/*
 * Gives typed access to the banner's button, card container, content container and two text views.
 * inflate adds the banner layout to a required parent and hands that parent to bind, so the
 * parent, not the banner's own top view, becomes the root that getRoot returns. bind looks each
 * child up by the IDs in NativeLgpdBannerIds, in a fixed order, and stops at the first one it
 * cannot find.
 */
package com.selvoro.nativesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.nativesdk.NativeLgpdBannerIds;
import com.selvoro.nativesdk.NativeLgpdBannerLayout;

public final class NativeLgpdBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton nativeLgpdBannerButton;

  @NonNull
  public final CardView nativeLgpdBannerContainer;

  @NonNull
  public final ConstraintLayout nativeLgpdBannerContentContainer;

  @NonNull
  public final AppCompatTextView nativeLgpdBannerPrivacyPolicy;

  @NonNull
  public final AppCompatTextView nativeLgpdBannerText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private NativeLgpdBannerBinding(@NonNull View rootView,
      @NonNull AppCompatButton nativeLgpdBannerButton,
      @NonNull CardView nativeLgpdBannerContainer,
      @NonNull ConstraintLayout nativeLgpdBannerContentContainer,
      @NonNull AppCompatTextView nativeLgpdBannerPrivacyPolicy,
      @NonNull AppCompatTextView nativeLgpdBannerText) {
    this.rootView = rootView;
    this.nativeLgpdBannerButton = nativeLgpdBannerButton;
    this.nativeLgpdBannerContainer = nativeLgpdBannerContainer;
    this.nativeLgpdBannerContentContainer = nativeLgpdBannerContentContainer;
    this.nativeLgpdBannerPrivacyPolicy = nativeLgpdBannerPrivacyPolicy;
    this.nativeLgpdBannerText = nativeLgpdBannerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLgpdBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failure can still name the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this block past the return to the exception below, and the
    // remaining lookups are skipped.
    missingId: {
      id = NativeLgpdBannerIds.buttonId;
      AppCompatButton nativeLgpdBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (nativeLgpdBannerButton == null) {
        break missingId;
      }

      id = NativeLgpdBannerIds.containerId;
      CardView nativeLgpdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeLgpdBannerContainer == null) {
        break missingId;
      }

      id = NativeLgpdBannerIds.contentContainerId;
      ConstraintLayout nativeLgpdBannerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeLgpdBannerContentContainer == null) {
        break missingId;
      }

      id = NativeLgpdBannerIds.privacyPolicyId;
      AppCompatTextView nativeLgpdBannerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (nativeLgpdBannerPrivacyPolicy == null) {
        break missingId;
      }

      id = NativeLgpdBannerIds.textId;
      AppCompatTextView nativeLgpdBannerText = ViewBindings.findChildViewById(rootView, id);
      if (nativeLgpdBannerText == null) {
        break missingId;
      }

      return new NativeLgpdBannerBinding(rootView, nativeLgpdBannerButton, nativeLgpdBannerContainer, nativeLgpdBannerContentContainer, nativeLgpdBannerPrivacyPolicy, nativeLgpdBannerText);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NativeLgpdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the views to it, so bind can find them
    // as descendants of parent.
    inflater.inflate(NativeLgpdBannerLayout.nativeLgpdBannerLayout, parent);
    return bind(parent);
  }
}
