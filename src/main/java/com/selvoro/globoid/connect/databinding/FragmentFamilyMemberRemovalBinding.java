/*
 * Maps the fragment_family_member_removal layout onto typed fields so the screen can set the
 * member's name, email, explanatory text and bottom action without id lookups. Callers either
 * inflate the layout through one of the two inflate methods or hand an existing root to bind. bind
 * checks eleven required children in a fixed order and binds the toolbar and feedback scene
 * includes to their own binding classes. It then returns a single immutable instance, or throws a
 * NullPointerException naming the first id it could not find.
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
 * All references are final, and none can be null once constructed, because bind checks each one
 * before calling the constructor.
 */
public final class FragmentFamilyMemberRemovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Typed as HtmlTextView, so a view with this id that is not an HtmlTextView fails at assignment
   * in bind instead of being skipped.
   */
  @NonNull
  public final HtmlTextView memberRemovalText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Unlike the other family screens, the included toolbar here uses the id toolbar, so the field
   * is named toolbar.
   */
  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  /**
   * The user email and user name fields are separate plain text views, each required by bind.
   */
  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private; the argument order follows the field order, with root first.
   */
  private FragmentFamilyMemberRemovalBinding(@NonNull LinearLayout rootView,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull RelativeLayout loading,
      @NonNull HtmlTextView memberRemovalText, @NonNull AppCompatTextView title,
      @NonNull LayoutGloboToolbarBinding toolbar, @NonNull AppCompatTextView userEmail,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.loading = loading;
    this.memberRemovalText = memberRemovalText;
    this.title = title;
    this.toolbar = toolbar;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; the optional
    // attach happens on the next line.
    View root = inflater.inflate(R.layout.fragment_family_member_removal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberRemovalBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    // The lookup order starts at bottom_action here, so that id is reported first when several
    // views are absent.
    missingId: {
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
      // The feedback scene include is wrapped right after it is found; the raw View is not kept.
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.member_removal_text;
      HtmlTextView memberRemovalText = ViewBindings.findChildViewById(rootView, id);
      if (memberRemovalText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up late in the order, after title, so a layout missing both title
      // and toolbar reports title.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the wrapped toolbar binding reaches the instance; callers use toolbar.getRoot() for
      // the included view itself.
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded; the LinearLayout cast is the last
      // requirement on rootView.
      return new FragmentFamilyMemberRemovalBinding((LinearLayout) rootView, bottomAction, container,
          containerScroll, divisor, binding_feedbackScene, loading, memberRemovalText, title,
          binding_toolbar, userEmail, userName);
    }
    // getResourceName gives a "package:type/name" form, so a missing user_name gives a message
    // ending in ":id/user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
