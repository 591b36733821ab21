/*
 * Binds the feedback scene layout: an icon, title, message, code text, an action button and a
 * dismiss text. inflate builds the layout_feedback_scene layout and passes it to bind. bind finds
 * the six children in a fixed order and either returns a binding holding all of them or throws
 * naming the first id missing.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class LayoutFeedbackSceneBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, which requires the layout root to be one, because bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton feedbackSceneAction;

  @NonNull
  public final AppCompatTextView feedbackSceneCode;

  /**
   * Dismiss is a text view, not a button, but it is found and held the same way as the action
   * button.
   */
  @NonNull
  public final AppCompatTextView feedbackSceneDismiss;

  @NonNull
  public final ImageView feedbackSceneIcon;

  @NonNull
  public final AppCompatTextView feedbackSceneMessage;

  @NonNull
  public final AppCompatTextView feedbackSceneTitle;

  private LayoutFeedbackSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton feedbackSceneAction, @NonNull AppCompatTextView feedbackSceneCode,
      @NonNull AppCompatTextView feedbackSceneDismiss, @NonNull ImageView feedbackSceneIcon,
      @NonNull AppCompatTextView feedbackSceneMessage,
      @NonNull AppCompatTextView feedbackSceneTitle) {
    this.rootView = rootView;
    this.feedbackSceneAction = feedbackSceneAction;
    this.feedbackSceneCode = feedbackSceneCode;
    this.feedbackSceneDismiss = feedbackSceneDismiss;
    this.feedbackSceneIcon = feedbackSceneIcon;
    this.feedbackSceneMessage = feedbackSceneMessage;
    this.feedbackSceneTitle = feedbackSceneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching it so that root is the layout's own root; the parent
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.layout_feedback_scene, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the failed view; if
    // feedback_scene_code is missing, the message names it and the later four lookups are skipped.
    missingId: {
      id = R.id.feedback_scene_action;
      AppCompatButton feedbackSceneAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneAction == null) {
        break missingId;
      }

      id = R.id.feedback_scene_code;
      AppCompatTextView feedbackSceneCode = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneCode == null) {
        break missingId;
      }

      id = R.id.feedback_scene_dismiss;
      AppCompatTextView feedbackSceneDismiss = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneDismiss == null) {
        break missingId;
      }

      id = R.id.feedback_scene_icon;
      // The icon is read as an ImageView; a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView feedbackSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneIcon == null) {
        break missingId;
      }

      id = R.id.feedback_scene_message;
      AppCompatTextView feedbackSceneMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneMessage == null) {
        break missingId;
      }

      id = R.id.feedback_scene_title;
      AppCompatTextView feedbackSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSceneTitle == null) {
        break missingId;
      }

      // Reached only after all six views are found; the ConstraintLayout cast is the last thing
      // that can fail here.
      return new LayoutFeedbackSceneBinding((ConstraintLayout) rootView, feedbackSceneAction,
          feedbackSceneCode, feedbackSceneDismiss, feedbackSceneIcon, feedbackSceneMessage,
          feedbackSceneTitle);
    }
    // The numeric id is turned into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
