/*
 * Binds the item_related_articles layout: a LinearLayout root and the related_articles_text view
 * inside it. The text view is found by id and kept as a final field, so callers can set the text
 * without their own lookups.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemRelatedArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView relatedArticlesText;

  private ItemRelatedArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView relatedArticlesText) {
    this.rootView = rootView;
    this.relatedArticlesText = relatedArticlesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the root take layout params suited to that
    // parent, yet still be returned on its own.
    View root = inflater.inflate(R.layout.item_related_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is snake case while the field is camel case; only the id has to match the
      // layout.
      id = R.id.related_articles_text;
      TextView relatedArticlesText = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesText == null) {
        break missingId;
      }

      return new ItemRelatedArticlesBinding((LinearLayout) rootView, relatedArticlesText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
