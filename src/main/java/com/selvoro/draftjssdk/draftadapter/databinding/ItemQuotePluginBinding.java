/*
 * Wraps the item_quote_plugin layout, a LinearLayout root with author and caption text views and
 * an image view, in a binding with one final field per child. inflate turns the layout into views
 * and passes the root to bind. bind looks the three children up by ID and throws on the first that
 * is absent.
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

public final class ItemQuotePluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quotePluginAuthor;

  @NonNull
  public final TextView quotePluginCaption;

  @NonNull
  public final ImageView quotePluginImage;

  /**
   * Private: instances come only from bind, which has already checked that every argument exists.
   */
  private ItemQuotePluginBinding(@NonNull LinearLayout rootView, @NonNull TextView quotePluginAuthor,
      @NonNull TextView quotePluginCaption, @NonNull ImageView quotePluginImage) {
    this.rootView = rootView;
    this.quotePluginAuthor = quotePluginAuthor;
    this.quotePluginCaption = quotePluginCaption;
    this.quotePluginImage = quotePluginImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotePluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quote_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotePluginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.quotePluginAuthor;
      TextView quotePluginAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quotePluginAuthor == null) {
        break missingId;
      }

      id = R.id.quotePluginCaption;
      TextView quotePluginCaption = ViewBindings.findChildViewById(rootView, id);
      if (quotePluginCaption == null) {
        break missingId;
      }

      id = R.id.quotePluginImage;
      ImageView quotePluginImage = ViewBindings.findChildViewById(rootView, id);
      if (quotePluginImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass; a root of another type
      // then throws ClassCastException.
      return new ItemQuotePluginBinding((LinearLayout) rootView, quotePluginAuthor,
          quotePluginCaption, quotePluginImage);
    }
    // id still holds the ID tried last, so if quotePluginCaption is absent the message names
    // <package>:id/quotePluginCaption and quotePluginImage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
