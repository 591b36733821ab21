/*
 * Binds the post_advertising_logo layout, a lone ImageView. bind casts the root and returns it
 * both through getRoot and as postLogo, with no child lookups and no missing-id error path.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavik.feedcore.R;

public final class PostAdvertisingLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView postLogo;

  private PostAdvertisingLogoBinding(@NonNull ImageView rootView, @NonNull ImageView postLogo) {
    this.rootView = rootView;
    this.postLogo = postLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAdvertisingLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAdvertisingLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_advertising_logo, parent, false);
    // Attaching uses parent directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAdvertisingLogoBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Without this check, the cast would accept
    // null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView postLogo = (ImageView) rootView;
    return new PostAdvertisingLogoBinding((ImageView) rootView, postLogo);
  }
}
