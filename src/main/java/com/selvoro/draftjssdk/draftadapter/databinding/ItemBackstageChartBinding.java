/*
 * Binds the item_backstage_chart layout, a LinearLayout holding three TextViews and an ImageView,
 * and exposes those children as public final fields. Either inflate overload inflates the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * credits, image, subtitle and title views in that order. If all are found it builds the binding;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemBackstageChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backstageChartCredits;

  @NonNull
  public final ImageView backstageChartImage;

  @NonNull
  public final TextView backstageChartSubTitle;

  @NonNull
  public final TextView backstageChartTitle;

  private ItemBackstageChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backstageChartCredits, @NonNull ImageView backstageChartImage,
      @NonNull TextView backstageChartSubTitle, @NonNull TextView backstageChartTitle) {
    this.rootView = rootView;
    this.backstageChartCredits = backstageChartCredits;
    this.backstageChartImage = backstageChartImage;
    this.backstageChartSubTitle = backstageChartSubTitle;
    this.backstageChartTitle = backstageChartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackstageChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackstageChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_backstage_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackstageChartBinding bind(@NonNull View rootView) {
    int id;
    // A lookup failure breaks out with id still holding the failed ID and skips the remaining
    // lookups.
    missingId: {
      id = R.id.backstageChartCredits;
      TextView backstageChartCredits = ViewBindings.findChildViewById(rootView, id);
      if (backstageChartCredits == null) {
        break missingId;
      }

      id = R.id.backstageChartImage;
      ImageView backstageChartImage = ViewBindings.findChildViewById(rootView, id);
      if (backstageChartImage == null) {
        break missingId;
      }

      id = R.id.backstageChartSubTitle;
      TextView backstageChartSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (backstageChartSubTitle == null) {
        break missingId;
      }

      id = R.id.backstageChartTitle;
      TextView backstageChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (backstageChartTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view of another type causes a ClassCastException.
      return new ItemBackstageChartBinding((LinearLayout) rootView, backstageChartCredits,
          backstageChartImage, backstageChartSubTitle, backstageChartTitle);
    }
    // Example: if the image lookup fails, id is backstageChartImage's ID and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
