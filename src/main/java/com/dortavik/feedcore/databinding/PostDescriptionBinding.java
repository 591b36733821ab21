/*
 * Binds the post_description layout, whose root is itself a TextView. inflate inflates the layout
 * and then calls bind, which only checks for null and casts the root; there is no id lookup,
 * because the layout has no children.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavik.feedcore.R;

public final class PostDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final TextView postDescription;

  private PostDescriptionBinding(@NonNull TextView rootView, @NonNull TextView postDescription) {
    this.rootView = rootView;
    this.postDescription = postDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, and adds the root to parent only when attachToParent is true.
   */
  @NonNull
  public static PostDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDescriptionBinding bind(@NonNull View rootView) {
    // Explicit null check so that a null view fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView postDescription = (TextView) rootView;

    return new PostDescriptionBinding((TextView) rootView, postDescription);
  }
}
