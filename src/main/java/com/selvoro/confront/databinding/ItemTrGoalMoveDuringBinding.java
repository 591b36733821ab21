/*
 * Wraps the item_tr_goal_move_during layout, whose root is itself a ComposeView with no child
 * views to look up. inflate creates the tree, and bind only checks and casts the root.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.selvoro.confront.R;

public final class ItemTrGoalMoveDuringBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ItemTrGoalMoveDuringBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrGoalMoveDuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrGoalMoveDuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.item_tr_goal_move_during, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrGoalMoveDuringBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView. A root that is
    // not a ComposeView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTrGoalMoveDuringBinding((ComposeView) rootView);
  }
}
