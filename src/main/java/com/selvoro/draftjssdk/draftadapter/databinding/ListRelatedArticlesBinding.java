/*
 * Wraps the list_related_articles layout: a LinearLayout root holding a RecyclerView and a
 * TextView title. inflate builds the tree and passes the root to bind, which finds both children
 * among the root's descendants, checking the RecyclerView first, and builds the binding only if
 * both are present.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ListRelatedArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRelatedArticlesRecyclerview;

  @NonNull
  public final TextView listRelatedArticlesTitle;

  private ListRelatedArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRelatedArticlesRecyclerview,
      @NonNull TextView listRelatedArticlesTitle) {
    this.rootView = rootView;
    this.listRelatedArticlesRecyclerview = listRelatedArticlesRecyclerview;
    this.listRelatedArticlesTitle = listRelatedArticlesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater without attaching lets the root's layout attributes be
    // read for that parent; addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_related_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRelatedArticlesBinding bind(@NonNull View rootView) {
    int id;
    // If only the title is missing, the RecyclerView lookup has already passed and id is now
    // list_related_articles_title, which is the name the exception reports.
    missingId: {
      id = R.id.list_related_articles_recyclerview;
      RecyclerView listRelatedArticlesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listRelatedArticlesRecyclerview == null) {
        break missingId;
      }

      id = R.id.list_related_articles_title;
      TextView listRelatedArticlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (listRelatedArticlesTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ListRelatedArticlesBinding((LinearLayout) rootView,
          listRelatedArticlesRecyclerview, listRelatedArticlesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
