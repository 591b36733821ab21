/*
 * Holds direct references to the views of the fragment_family_add_member layout, so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind finds each required child by ID and wraps the included feedback scene and
 * toolbar in their own bindings. Only then does it construct the instance, so every final field is
 * set once and is never null. If any required view is absent, binding stops with an exception that
 * names the first missing ID.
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

public final class FragmentFamilyAddMemberBinding implements ViewBinding {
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
  public final CustomEditText emailEditText;

  /**
   * Holds the binding of the included layout, not the raw view, so its inner views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Also a nested binding; its root view carries the toolbar ID inside this layout.
   */
  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  private FragmentFamilyAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull CustomEditText emailEditText, @NonNull LayoutFeedbackSceneBinding feedbackScene,
      @NonNull RelativeLayout loading, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title, @NonNull LayoutGloboToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.emailEditText = emailEditText;
    this.feedbackScene = feedbackScene;
    this.loading = loading;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller must
    // supply them if it adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent is used only to build the root's layout params. With true the
    // inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_family_add_member, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyAddMemberBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out. If both email_edit_text and
    // toolbar are missing, only email_edit_text is reported.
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

      id = R.id.email_edit_text;
      CustomEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.feedback_scene;
      // The include is found as a plain View and then bound. LayoutFeedbackSceneBinding.bind
      // checks its own inner views and may throw for those before this method goes on.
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

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      // Reached only when all ten lookups succeed. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentFamilyAddMemberBinding((LinearLayout) rootView, bottomAction, container,
          containerScroll, divisor, emailEditText, binding_feedbackScene, loading, text, title,
          binding_toolbar);
    }
    // Example: with email_edit_text absent, id still equals R.id.email_edit_text. getResourceName
    // turns it into a package:id/email_edit_text string, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
