/*
 * Typed view access for the fragment_family_products layout: a toolbar include, a scrolling
 * container, a divider, an HTML message, a RecyclerView of products and a title. inflate builds
 * the views and calls bind, which resolves the six children in order, binds the toolbar include to
 * its own class and returns one immutable instance. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.HtmlTextView;

/**
 * Smaller than the other family screens: it has no loading view, feedback scene or bottom action.
 */
public final class FragmentFamilyProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  /**
   * Here container is the NestedScrollView itself, not a ConstraintLayout inside one as on the
   * other family screens.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final View divisor;

  @NonNull
  public final HtmlTextView message;

  /**
   * Only the RecyclerView reference is held; its adapter and items are set elsewhere.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is the only caller.
   */
  private FragmentFamilyProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull NestedScrollView container, @NonNull View divisor, @NonNull HtmlTextView message,
      @NonNull RecyclerView productsList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.container = container;
    this.divisor = divisor;
    this.message = message;
    this.productsList = productsList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned even when a parent is given;
    // attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_family_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyProductsBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    // id is set before each lookup, so a break leaves the id of the first absent view, checked in
    // order from account_management_toolbar to title.
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped at once, so the field holds its binding rather than the raw
      // view.
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.message;
      HtmlTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentFamilyProductsBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, container, divisor, message, productsList, title);
    }
    // For example, a missing products_list leaves id = R.id.products_list, and the message ends in
    // ":id/products_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
