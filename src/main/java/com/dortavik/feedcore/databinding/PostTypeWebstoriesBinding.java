/*
 * Binds the post_type_webstories layout, a LinearLayout root with a ViewPager2 reached through the
 * public viewpagerWeb field. Inflation goes through the same inflate-then-bind path as the other
 * bindings. bind throws a NullPointerException naming viewpager_web if that child is not found
 * beneath the root.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortavik.feedcore.R;

public final class PostTypeWebstoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewpagerWeb;

  private PostTypeWebstoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewpagerWeb) {
    this.rootView = rootView;
    this.viewpagerWeb = viewpagerWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeWebstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypeWebstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the view is attached by addView only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.post_type_webstories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeWebstoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.viewpager_web;
      ViewPager2 viewpagerWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWeb == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown after the pager was found.
      return new PostTypeWebstoriesBinding((LinearLayout) rootView, viewpagerWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
