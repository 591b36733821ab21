/*
 * Binds the teams_grid_line_shimmer layout: a ShimmerFrameLayout root with four placeholder views,
 * shield_placeholder_item_1 to shield_placeholder_item_4. inflate ends in bind, which looks up all
 * four placeholders in order and throws a NullPointerException naming the first one missing.
 */
package com.selvoro.myteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoro.myteam.R;

public final class TeamsGridLineShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so any view type with the matching id satisfies the lookup. The four
   * fields differ only in the id each was found by.
   */
  @NonNull
  public final View shieldPlaceholderItem1;

  @NonNull
  public final View shieldPlaceholderItem2;

  @NonNull
  public final View shieldPlaceholderItem3;

  @NonNull
  public final View shieldPlaceholderItem4;

  private TeamsGridLineShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shieldPlaceholderItem1, @NonNull View shieldPlaceholderItem2,
      @NonNull View shieldPlaceholderItem3, @NonNull View shieldPlaceholderItem4) {
    this.rootView = rootView;
    this.shieldPlaceholderItem1 = shieldPlaceholderItem1;
    this.shieldPlaceholderItem2 = shieldPlaceholderItem2;
    this.shieldPlaceholderItem3 = shieldPlaceholderItem3;
    this.shieldPlaceholderItem4 = shieldPlaceholderItem4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsGridLineShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsGridLineShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflated root; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.teams_grid_line_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsGridLineShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error. If items 1 and 2 exist but 3 does not, id holds
      // shield_placeholder_item_3 at the break and the message names it, and item 4 is never
      // checked.
      id = R.id.shield_placeholder_item_1;
      View shieldPlaceholderItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shieldPlaceholderItem1 == null) {
        break missingId;
      }

      id = R.id.shield_placeholder_item_2;
      View shieldPlaceholderItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shieldPlaceholderItem2 == null) {
        break missingId;
      }

      id = R.id.shield_placeholder_item_3;
      View shieldPlaceholderItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shieldPlaceholderItem3 == null) {
        break missingId;
      }

      id = R.id.shield_placeholder_item_4;
      View shieldPlaceholderItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shieldPlaceholderItem4 == null) {
        break missingId;
      }

      // Reached only once all four placeholders were found; the root must be a ShimmerFrameLayout
      // for the cast to hold.
      return new TeamsGridLineShimmerBinding((ShimmerFrameLayout) rootView, shieldPlaceholderItem1,
          shieldPlaceholderItem2, shieldPlaceholderItem3, shieldPlaceholderItem4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
