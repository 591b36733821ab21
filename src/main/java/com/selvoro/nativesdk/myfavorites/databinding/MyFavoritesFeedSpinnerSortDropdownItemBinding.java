/*
 * Gives typed access to a dropdown row: a LinearLayout holding a check image and a text view. Both
 * inflate overloads build the row, optionally add it to a parent, and pass the row itself to bind,
 * which finds the two children by the IDs in ViewIds and throws, naming the missing ID, if either
 * is absent.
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

public final class MyFavoritesFeedSpinnerSortDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myFavImgCheck;

  @NonNull
  public final TextView myFavSpnItem;

  private MyFavoritesFeedSpinnerSortDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myFavImgCheck, @NonNull TextView myFavSpnItem) {
    this.rootView = rootView;
    this.myFavImgCheck = myFavImgCheck;
    this.myFavSpnItem = myFavSpnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the row itself; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.myFavoritesFeedSpinnerSortDropdownItem, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoritesFeedSpinnerSortDropdownItemBinding bind(@NonNull View rootView) {
    // If the check image is missing, id still holds its ID and the text lookup never runs.
    int id;
    missingId: {
      id = ViewIds.myFavImgCheck;
      ImageView myFavImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (myFavImgCheck == null) {
        break missingId;
      }

      id = ViewIds.myFavSpnItem;
      TextView myFavSpnItem = ViewBindings.findChildViewById(rootView, id);
      if (myFavSpnItem == null) {
        break missingId;
      }

      // The cast requires the row layout's top view to be a LinearLayout.
      return new MyFavoritesFeedSpinnerSortDropdownItemBinding((LinearLayout) rootView,
          myFavImgCheck, myFavSpnItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
