/*
 * Binds the complete native touchpoint card layout, whose root is a CardView, into typed fields,
 * including a nested binding for the expanded section brought in by an include. inflate creates
 * the layout and passes its root to bind. bind checks each required child in a fixed order,
 * delegates the include's subtree to NativeExpandedTouchpointBinding.bind, and only then calls the
 * constructor. The root appears twice, as getRoot and as nativeTouchpointCardview, and the motion
 * layout container is looked up the same way as the stock widgets.
 */
package com.selvoro.touchpoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.touchpoint.R;
import com.selvoro.touchpoint.presentation.SingleViewTouchableMotionLayout;

public final class NativeTouchpointCompleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SingleViewTouchableMotionLayout motionSceneContainer;

  @NonNull
  public final View nativeTouchpointBaseline;

  @NonNull
  public final CardView nativeTouchpointCardview;

  @NonNull
  public final ImageButton nativeTouchpointCloseBtn;

  @NonNull
  public final Button nativeTouchpointCollapsedBtn;

  @NonNull
  public final TextView nativeTouchpointCollapsedTextPubli;

  @NonNull
  public final ConstraintLayout nativeTouchpointDismissable;

  /**
   * A nested binding rather than a raw view, so callers reach the expanded section's button, texts
   * and image through it; its getRoot is the included LinearLayout.
   */
  @NonNull
  public final NativeExpandedTouchpointBinding nativeTouchpointExpandadedInclude;

  @NonNull
  public final ImageView nativeTouchpointLogo;

  @NonNull
  public final ProgressBar nativeTouchpointProgressBar;

  @NonNull
  public final TextView nativeTouchpointTextCollapsed;

  private NativeTouchpointCompleteBinding(@NonNull CardView rootView,
      @NonNull SingleViewTouchableMotionLayout motionSceneContainer,
      @NonNull View nativeTouchpointBaseline, @NonNull CardView nativeTouchpointCardview,
      @NonNull ImageButton nativeTouchpointCloseBtn, @NonNull Button nativeTouchpointCollapsedBtn,
      @NonNull TextView nativeTouchpointCollapsedTextPubli,
      @NonNull ConstraintLayout nativeTouchpointDismissable,
      @NonNull NativeExpandedTouchpointBinding nativeTouchpointExpandadedInclude,
      @NonNull ImageView nativeTouchpointLogo, @NonNull ProgressBar nativeTouchpointProgressBar,
      @NonNull TextView nativeTouchpointTextCollapsed) {
    this.rootView = rootView;
    this.motionSceneContainer = motionSceneContainer;
    this.nativeTouchpointBaseline = nativeTouchpointBaseline;
    this.nativeTouchpointCardview = nativeTouchpointCardview;
    this.nativeTouchpointCloseBtn = nativeTouchpointCloseBtn;
    this.nativeTouchpointCollapsedBtn = nativeTouchpointCollapsedBtn;
    this.nativeTouchpointCollapsedTextPubli = nativeTouchpointCollapsedTextPubli;
    this.nativeTouchpointDismissable = nativeTouchpointDismissable;
    this.nativeTouchpointExpandadedInclude = nativeTouchpointExpandadedInclude;
    this.nativeTouchpointLogo = nativeTouchpointLogo;
    this.nativeTouchpointProgressBar = nativeTouchpointProgressBar;
    this.nativeTouchpointTextCollapsed = nativeTouchpointTextCollapsed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeTouchpointCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the card root carries no parent layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeTouchpointCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView after it keeps root pointing at the card
    // rather than the parent, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_touchpoint_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeTouchpointCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the child that was not found;
    // lookups run in the same order as the constructor arguments.
    missingId: {
      id = R.id.motion_scene_container;
      // The cast assumes the layout declares this id with SingleViewTouchableMotionLayout or a
      // subclass; another type throws ClassCastException rather than taking the missing-id path.
      SingleViewTouchableMotionLayout motionSceneContainer = (SingleViewTouchableMotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionSceneContainer == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_baseline;
      View nativeTouchpointBaseline = ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointBaseline == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup or null check.
      CardView nativeTouchpointCardview = (CardView) rootView;

      id = R.id.native_touchpoint_close_btn;
      ImageButton nativeTouchpointCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointCloseBtn == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_collapsed_btn;
      Button nativeTouchpointCollapsedBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointCollapsedBtn == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_collapsed_text_publi;
      TextView nativeTouchpointCollapsedTextPubli = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointCollapsedTextPubli == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_dismissable;
      ConstraintLayout nativeTouchpointDismissable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointDismissable == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_expandaded_include;
      // Only the include's own id is checked here; the children inside it are checked by the
      // nested bind call.
      View nativeTouchpointExpandadedInclude = ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointExpandadedInclude == null) {
        break missingId;
      }
      // If a child inside the include is missing, the nested bind throws its own
      // NullPointerException naming that inner id, so this method's error path is never reached
      // and the lookups after this point do not run.
      NativeExpandedTouchpointBinding binding_nativeTouchpointExpandadedInclude = NativeExpandedTouchpointBinding.bind(nativeTouchpointExpandadedInclude);

      id = R.id.native_touchpoint_logo;
      ImageView nativeTouchpointLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointLogo == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_progress_bar;
      ProgressBar nativeTouchpointProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointProgressBar == null) {
        break missingId;
      }

      id = R.id.native_touchpoint_text_collapsed;
      TextView nativeTouchpointTextCollapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTouchpointTextCollapsed == null) {
        break missingId;
      }

      return new NativeTouchpointCompleteBinding((CardView) rootView, motionSceneContainer,
          nativeTouchpointBaseline, nativeTouchpointCardview, nativeTouchpointCloseBtn,
          nativeTouchpointCollapsedBtn, nativeTouchpointCollapsedTextPubli,
          nativeTouchpointDismissable, binding_nativeTouchpointExpandadedInclude, nativeTouchpointLogo,
          nativeTouchpointProgressBar, nativeTouchpointTextCollapsed);
    }
    // Example: with the logo absent but every earlier child present, id holds
    // R.id.native_touchpoint_logo, getResourceName turns it into a
    // package:id/native_touchpoint_logo string, and the message ends with it; the progress bar and
    // collapsed text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
