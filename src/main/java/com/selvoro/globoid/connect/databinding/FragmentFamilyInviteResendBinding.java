/*
 * Binds the small fragment_family_invite_resend layout: a feedback scene include, a loading
 * container and a toolbar include. inflate creates the tree and passes its root to bind. bind
 * checks the three IDs in that order and throws on the first one missing.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class FragmentFamilyInviteResendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included feedback layout.
   */
  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  private FragmentFamilyInviteResendBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull RelativeLayout loading,
      @NonNull LayoutGloboToolbarBinding toolbar) {
    this.rootView = rootView;
    this.feedbackScene = feedbackScene;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyInviteResendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyInviteResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not the parent. The optional attach
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_family_invite_resend, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyInviteResendBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.feedback_scene;
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      // This binding checks the views inside the include and may throw before loading is looked
      // up.
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFamilyInviteResendBinding((LinearLayout) rootView, binding_feedbackScene,
          loading, binding_toolbar);
    }
    // Example: with toolbar missing, id is R.id.toolbar, and the message ends in its
    // package:id/toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
