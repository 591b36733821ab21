/*
 * Binds a single bullet row, a dot view beside a text view, under a LinearLayout root. bind checks
 * both children and throws a NullPointerException naming whichever is missing first.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentSummaryBulletTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bulletDotView;

  @NonNull
  public final TextView itemBulletTextView;

  private ItemMultiContentSummaryBulletTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemMultiContentSummaryBulletTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentSummaryBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_multi_content_summary_bullet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentSummaryBulletTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bullet_dot_view;
      View bulletDotView = ViewBindings.findChildViewById(rootView, id);
      if (bulletDotView == null) {
        break missingId;
      }

      id = R.id.item_bullet_text_view;
      // Only reached once the dot view was found. A missing text view alone produces an error
      // naming item_bullet_text_view.
      TextView itemBulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemBulletTextView == null) {
        break missingId;
      }

      return new ItemMultiContentSummaryBulletTextBinding((LinearLayout) rootView, bulletDotView,
          itemBulletTextView);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
