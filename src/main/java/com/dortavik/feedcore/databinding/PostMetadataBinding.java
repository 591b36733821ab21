/*
 * Wraps the post_metadata layout, whose single TextView is both the root and the only exposed
 * view, so getRoot and postMetadata return the same object. inflate hands the inflated view to
 * bind, which checks for null and casts it without any id lookup.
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

public final class PostMetadataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView postMetadata;

  private PostMetadataBinding(@NonNull TextView rootView, @NonNull TextView postMetadata) {
    this.rootView = rootView;
    this.postMetadata = postMetadata;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMetadataBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, and casting null succeeds, so without this
    // check a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView postMetadata = (TextView) rootView;

    return new PostMetadataBinding((TextView) rootView, postMetadata);
  }
}
