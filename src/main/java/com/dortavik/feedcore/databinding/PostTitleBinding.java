/*
 * Wraps the post_title layout, whose root is itself the TextView exposed as postTitle, so both
 * fields refer to one view. bind needs no id lookups: it rejects null and casts the root.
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

public final class PostTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView postTitle;

  private PostTitleBinding(@NonNull TextView rootView, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of producing a binding whose fields
    // are null, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a TextView.
    TextView postTitle = (TextView) rootView;

    return new PostTitleBinding((TextView) rootView, postTitle);
  }
}
