/*
 * Holds typed references to the views of the fragment_delete_kid_profile_confirmation layout,
 * including two custom view classes, BottomAction and HtmlTextView. Inflation goes through bind,
 * which looks up nine required views in a fixed order. It wraps the toolbar and feedbackScene
 * includes in their own binding objects and throws, naming the first id it cannot find.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.HtmlTextView;
import com.selvoro.globoid.connect.mobile.components.BottomAction;

public final class FragmentDeleteKidProfileConfirmationBinding implements ViewBinding {
  /**
   * Set from the root bind receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BottomAction, so the view under bottom_action must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BottomAction bottomAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  /**
   * Like bottomAction, this field requires the view under delete_kid_profile_text to be an
   * HtmlTextView.
   */
  @NonNull
  public final HtmlTextView deleteKidProfileText;

  @NonNull
  public final View divisor;

  /**
   * feedbackScene and toolbar hold bindings of included views, not the views themselves.
   */
  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  private FragmentDeleteKidProfileConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull HtmlTextView deleteKidProfileText,
      @NonNull View divisor, @NonNull LayoutFeedbackSceneBinding feedbackScene,
      @NonNull RelativeLayout loading, @NonNull AppCompatTextView title,
      @NonNull LayoutGloboToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.deleteKidProfileText = deleteKidProfileText;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.loading = loading;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentDeleteKidProfileConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteKidProfileConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the inflater never attaches, so the value given to
    // bind is the inflated root, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_delete_kid_profile_confirmation, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With several ids absent, the exception names the earliest in lookup order; for example, with
   * both divisor and toolbar missing, the block breaks at divisor and toolbar is never looked up.
   */
  @NonNull
  public static FragmentDeleteKidProfileConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.bottom_action;
      // The generic lookup casts on assignment, so a view of another class under bottom_action
      // throws ClassCastException instead of breaking out.
      BottomAction bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_scroll;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.delete_kid_profile_text;
      HtmlTextView deleteKidProfileText = ViewBindings.findChildViewById(rootView, id);
      if (deleteKidProfileText == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.feedback_scene;
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include is reported under its own id,
      // toolbar.
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      // Reached once all nine lookups succeeded; rootView must be a LinearLayout or the cast
      // throws.
      return new FragmentDeleteKidProfileConfirmationBinding((LinearLayout) rootView, bottomAction,
          container, containerScroll, deleteKidProfileText, divisor, binding_feedbackScene, loading,
          title, binding_toolbar);
    }
    // Reached only through a break; getResourceName renders the missing id as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
