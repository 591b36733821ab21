/*
 * Binds a layout whose root is itself a single TextView, so the binding holds no child fields and
 * getRoot returns that text view.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.ge.app.R;

public final class PostMediaDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PostMediaDescriptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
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
    // Passing parent with attach set to false builds layout params from the root's attributes
    // without adding it; attaching happens below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.post_media_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMediaDescriptionBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check rejects null with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the whole layout is this one view; a view of another
    // class throws ClassCastException here.
    return new PostMediaDescriptionBinding((TextView) rootView);
  }
}
