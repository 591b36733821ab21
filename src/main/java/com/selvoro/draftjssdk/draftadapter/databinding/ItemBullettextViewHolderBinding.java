/*
 * Gives typed access to the item_bullettext_view_holder layout, a root LinearLayout holding a dot
 * view and a text view. Both inflate overloads end in bind, the single place that looks up the two
 * children and checks that they exist. Either path yields a holder with both fields filled, or
 * throws.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemBullettextViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bulletDotView;

  @NonNull
  public final TextView itemBulletTextView;

  private ItemBullettextViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull View bulletDotView, @NonNull TextView itemBulletTextView) {
    this.rootView = rootView;
    this.bulletDotView = bulletDotView;
    this.itemBulletTextView = itemBulletTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBullettextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBullettextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bullettext_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBullettextViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the labelled block is left on the first missing
    // view, so the exception below reports that view's resource name. For example, if the dot is
    // present but the text view is not, id still holds item_bullet_text_view when the message is
    // built.
    missingId: {
      id = R.id.bullet_dot_view;
      View bulletDotView = ViewBindings.findChildViewById(rootView, id);
      if (bulletDotView == null) {
        break missingId;
      }

      id = R.id.item_bullet_text_view;
      TextView itemBulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemBulletTextView == null) {
        break missingId;
      }

      return new ItemBullettextViewHolderBinding((LinearLayout) rootView, bulletDotView,
          itemBulletTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
