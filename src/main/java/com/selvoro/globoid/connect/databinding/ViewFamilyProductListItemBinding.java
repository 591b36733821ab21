/*
 * Binds one family product list row: a LinearLayout root with a description text and a product
 * icon. inflate creates the layout and hands the root to bind. bind looks up both children by id
 * and builds the binding only when both exist. The root is exposed twice, through getRoot and
 * through the public sessionItem field.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewFamilyProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final LinearLayout sessionItem;

  private ViewFamilyProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView productDescription, @NonNull ImageView productIcon,
      @NonNull LinearLayout sessionItem) {
    this.rootView = rootView;
    this.productDescription = productDescription;
    this.productIcon = productIcon;
    this.sessionItem = sessionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching happens in the next step and
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_family_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyProductListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // No lookup happens here: sessionItem is the root itself, so it can never reach the
      // missing-id path, and it refers to the same object getRoot returns.
      LinearLayout sessionItem = (LinearLayout) rootView;

      return new ViewFamilyProductListItemBinding((LinearLayout) rootView, productDescription,
          productIcon, sessionItem);
    }
    // Resolves the failed id to its full name, e.g. com.selvoro.globoid.connect:id/product_icon,
    // so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
