/*
 * Holds typed references to the views of the fragment_family_member_leave layout so callers need
 * no findViewById calls. The inflate overloads build the view tree from the layout resource and
 * then pass its root to bind. bind looks up each required child by id, wraps the two included
 * layouts (toolbar and feedback scene) in their own binding classes, and creates the single
 * immutable instance through the private constructor. If any required view is absent, construction
 * stops with a NullPointerException that names the missing id.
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

/**
 * Every field is final and assigned once, so an instance always describes the one view tree it was
 * bound to; a new tree needs a new bind call.
 */
public final class FragmentFamilyMemberLeaveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a View, so callers reach the toolbar's child views
   * through it.
   */
  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  @NonNull
  public final BottomAction bottomAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final View divisor;

  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final HtmlTextView subtitle;

  @NonNull
  public final AppCompatTextView subtitleTwo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checks
   * because bind has already rejected nulls.
   */
  private FragmentFamilyMemberLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull RelativeLayout loading,
      @NonNull HtmlTextView subtitle, @NonNull AppCompatTextView subtitleTwo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.loading = loading;
    this.subtitle = subtitle;
    this.subtitleTwo = subtitleTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // stays false so the returned view is the layout's own root, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_family_member_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberLeaveBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    // The lookups run in a fixed order and id is reassigned before each one, so when several views
    // are missing only the first in this order is reported.
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the next
      // lookup runs.
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.bottom_action;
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

      id = R.id.subtitle;
      HtmlTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_two;
      AppCompatTextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every lookup succeeded.
      return new FragmentFamilyMemberLeaveBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, bottomAction, container, containerScroll, divisor,
          binding_feedbackScene, loading, subtitle, subtitleTwo, title);
    }
    // Example: if title is absent, the block exits with id = R.id.title, getResourceName yields a
    // name such as "pkg:id/title", and the message reads "Missing required view with ID:
    // pkg:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
