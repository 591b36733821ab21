/*
 * Gives typed access to a news article card: a CardView holding metadata and title text views, a
 * remove button and a remove image. inflate builds the card detached, attaches it on request and
 * passes it to bind, which looks up the four children in a fixed order by their ViewIds IDs and
 * throws on the first one missing.
 */
package com.selvoro.nativesdk.myfavorites.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView newsArticleMetadata;

  /**
   * Typed as plain View, so the layout may use any view type for this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View newsArticleRemoveBtn;

  @NonNull
  public final ImageView newsArticleRemoveImg;

  @NonNull
  public final TextView newsArticleTitle;

  private NewsArticleBinding(@NonNull CardView rootView, @NonNull TextView newsArticleMetadata,
      @NonNull View newsArticleRemoveBtn, @NonNull ImageView newsArticleRemoveImg,
      @NonNull TextView newsArticleTitle) {
    this.rootView = rootView;
    this.newsArticleMetadata = newsArticleMetadata;
    this.newsArticleRemoveBtn = newsArticleRemoveBtn;
    this.newsArticleRemoveImg = newsArticleRemoveImg;
    this.newsArticleTitle = newsArticleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(LayoutIds.newsArticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsArticleBinding bind(@NonNull View rootView) {
    int id;
    // For example, if metadata and remove button are found but the image is not, id holds
    // ViewIds.newsArticleRemoveImg and the title lookup never runs.
    missingId: {
      id = ViewIds.newsArticleMetadata;
      TextView newsArticleMetadata = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleMetadata == null) {
        break missingId;
      }

      id = ViewIds.newsArticleRemoveBtn;
      View newsArticleRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleRemoveBtn == null) {
        break missingId;
      }

      id = ViewIds.newsArticleRemoveImg;
      ImageView newsArticleRemoveImg = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleRemoveImg == null) {
        break missingId;
      }

      id = ViewIds.newsArticleTitle;
      TextView newsArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTitle == null) {
        break missingId;
      }

      return new NewsArticleBinding((CardView) rootView, newsArticleMetadata, newsArticleRemoveBtn,
          newsArticleRemoveImg, newsArticleTitle);
    }
    // Only reached through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
