/*
 * Binds an associated-account list item, rooted at a LinearLayout, to its account text, icon and
 * divider. inflate creates the view and optionally adds it to a parent, then hands it to bind.
 * bind requires all three children and throws a NullPointerException naming the first absent one,
 * so a returned binding never holds a null view.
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

public final class ViewAssociatedAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final View divisor;

  private ViewAssociatedAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView account, @NonNull ImageView accountIcon, @NonNull View divisor) {
    this.rootView = rootView;
    this.account = account;
    this.accountIcon = accountIcon;
    this.divisor = divisor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssociatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssociatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root, not the parent, because attaching is left to the block below;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_associated_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssociatedAccountListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Checks account, account_icon, divider in that order; the first null exits the block and the
    // later ones are not looked up.
    missingId: {
      id = R.id.account;
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_icon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new ViewAssociatedAccountListItemBinding((LinearLayout) rootView, account, accountIcon,
          divisor);
    }
    // Example: with account_icon missing, id holds R.id.account_icon, and getResourceName yields
    // its package:id/account_icon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
