/*
 * Binds the change-password screen layout, exposing its toolbar, header and feedback scene as
 * nested bindings and its other views directly. bind walks thirteen required ids in a fixed order
 * and keeps the latest one in id, so a missing view breaks out of the labelled block and is
 * reported by resource name in a NullPointerException. For each of the three included layouts,
 * bind first finds the included root view and then wraps it with that layout's own bind. Only when
 * every lookup succeeds is the LinearLayout root cast and the binding constructed.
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
import com.selvoro.globoid.connect.mobile.components.BottomAction;
import com.selvoro.globoid.connect.mobile.components.CustomEditText;

public final class FragmentAccountManagementChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included toolbar layout rather than the raw toolbar view.
   */
  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  @NonNull
  public final BottomAction bottomAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  /**
   * The current, new and confirmation password fields share the CustomEditText type, and each is
   * found under its own id.
   */
  @NonNull
  public final CustomEditText currentPassword;

  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final LayoutUserHeaderBinding header;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final CustomEditText newPassword;

  @NonNull
  public final CustomEditText newPasswordConfirmation;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView subtitleTwo;

  @NonNull
  public final AppCompatTextView title;

  private FragmentAccountManagementChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull CustomEditText currentPassword,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull LayoutUserHeaderBinding header,
      @NonNull RelativeLayout loading, @NonNull CustomEditText newPassword,
      @NonNull CustomEditText newPasswordConfirmation, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView subtitleTwo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.currentPassword = currentPassword;
    this.feedbackScene = feedbackScene;
    this.header = header;
    this.loading = loading;
    this.newPassword = newPassword;
    this.newPasswordConfirmation = newPasswordConfirmation;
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
  public static FragmentAccountManagementChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagementChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the inflated tree is added to it by
    // hand before bind runs.
    View root = inflater.inflate(R.layout.fragment_account_management_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagementChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_management_toolbar;
      // The included toolbar is first located as a plain View so that its absence is caught here,
      // before its own binding is built from it.
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind runs before any later view
      // of this layout is looked up.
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

      id = R.id.current_password;
      CustomEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.feedback_scene;
      // The feedback scene gets the same two-step handling as the toolbar: find the included root,
      // stop if it is absent, then wrap it.
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.header;
      // If header is missing, id is R.id.header at the break, and the views from loading onward
      // are never looked up. For example, a layout lacking both header and title reports only
      // header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutUserHeaderBinding binding_header = LayoutUserHeaderBinding.bind(header);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_password;
      CustomEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // new_password_confirmation is checked after new_password, so when both are missing only
      // new_password is reported.
      id = R.id.new_password_confirmation;
      CustomEditText newPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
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

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new FragmentAccountManagementChangePasswordBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, bottomAction, container, containerScroll,
          currentPassword, binding_feedbackScene, binding_header, loading, newPassword,
          newPasswordConfirmation, subtitle, subtitleTwo, title);
    }
    // getResourceName converts the recorded id into the full resource name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
