/*
 * Binds the item_list_duel_card layout, whose root is itself a ComposeView with no child views to
 * find. inflate builds it and calls bind, which only checks and casts the root; nothing inside the
 * ComposeView is reached through this binding.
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

public final class ItemListDuelCardBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ItemListDuelCardBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_duel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDuelCardBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no children to look up; a non-null root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListDuelCardBinding((ComposeView) rootView);
  }
}
