/*
 * Binds an associated-provider list item, rooted at a RelativeLayout, to its arrow and provider
 * icons, divider, expanded area, and three text views for name, message and association date.
 * Callers inflate it or bind an existing view, and either way bind performs seven lookups in a
 * fixed order. The first child not found ends binding with a NullPointerException naming it; only
 * when all seven are found does the private constructor store them and return the binding.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewAssociatedProviderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divisor;

  @NonNull
  public final LinearLayout expandedArea;

  @NonNull
  public final TextView providerAssociationDate;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final TextView providerMessage;

  @NonNull
  public final AppCompatTextView providerName;

  private ViewAssociatedProviderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull View divisor, @NonNull LinearLayout expandedArea,
      @NonNull TextView providerAssociationDate, @NonNull ImageView providerIcon,
      @NonNull TextView providerMessage, @NonNull AppCompatTextView providerName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.divisor = divisor;
    this.expandedArea = expandedArea;
    this.providerAssociationDate = providerAssociationDate;
    this.providerIcon = providerIcon;
    this.providerMessage = providerMessage;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssociatedProviderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssociatedProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root comes back; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_associated_provider_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssociatedProviderListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order is arrow_icon, divider, expanded_area, provider_association_date,
    // provider_icon, provider_message, provider_name; the block is left at the first null, so only
    // that id is reported.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.expanded_area;
      LinearLayout expandedArea = ViewBindings.findChildViewById(rootView, id);
      if (expandedArea == null) {
        break missingId;
      }

      id = R.id.provider_association_date;
      // Typed as plain TextView, so any TextView subclass under this id satisfies the assignment,
      // unlike providerName, which must be an AppCompatTextView or a subclass.
      TextView providerAssociationDate = ViewBindings.findChildViewById(rootView, id);
      if (providerAssociationDate == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.provider_message;
      TextView providerMessage = ViewBindings.findChildViewById(rootView, id);
      if (providerMessage == null) {
        break missingId;
      }

      id = R.id.provider_name;
      AppCompatTextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException here
      // instead of the missing-view error.
      return new ViewAssociatedProviderListItemBinding((RelativeLayout) rootView, arrowIcon,
          divisor, expandedArea, providerAssociationDate, providerIcon, providerMessage,
          providerName);
    }
    // Example: if expanded_area is absent, id still holds R.id.expanded_area, so the thrown
    // message names that id in package:id/expanded_area form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
