/*
 * Wraps the post_media_description layout, whose root is a single TextView. bind performs no child
 * lookup and stores that same TextView as both rootView and postMediaDescription.
 */
package com.selvoro.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.feed.R;

public final class PostMediaDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView postMediaDescription;

  private PostMediaDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView postMediaDescription) {
    this.rootView = rootView;
    this.postMediaDescription = postMediaDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMediaDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMediaDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent otherwise just supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.post_media_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMediaDescriptionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root of any other
    // type fails the TextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView postMediaDescription = (TextView) rootView;

    return new PostMediaDescriptionBinding((TextView) rootView, postMediaDescription);
  }
}
