/*
 * Gives typed access to a spinner's sort view: a LinearLayout holding an arrow image and a text
 * view. The one-argument inflate delegates with no parent; the three-argument form inflates
 * detached, adds the result to the parent on request, then hands it to bind, which looks up both
 * children by their ViewIds IDs and throws on the first missing one.
 */
package com.selvoro.nativesdk.myfavorites.databinding;

import resources.LayoutIds;
import resources.ViewIds;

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

public final class MyFavoritesFeedSpinnerSortViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myFavImgArrow;

  @NonNull
  public final TextView myFavSpnItem;

  private MyFavoritesFeedSpinnerSortViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myFavImgArrow, @NonNull TextView myFavSpnItem) {
    this.rootView = rootView;
    this.myFavImgArrow = myFavImgArrow;
    this.myFavSpnItem = myFavSpnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's own root layout params are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the sort view itself, which bind casts below.
    View root = inflater.inflate(LayoutIds.myFavoritesFeedSpinnerSortView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.myFavImgArrow;
      ImageView myFavImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (myFavImgArrow == null) {
        break missingId;
      }

      id = ViewIds.myFavSpnItem;
      TextView myFavSpnItem = ViewBindings.findChildViewById(rootView, id);
      if (myFavSpnItem == null) {
        break missingId;
      }

      // rootView must be the LinearLayout top view, not a parent, or the cast throws.
      return new MyFavoritesFeedSpinnerSortViewBinding((LinearLayout) rootView, myFavImgArrow,
          myFavSpnItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
