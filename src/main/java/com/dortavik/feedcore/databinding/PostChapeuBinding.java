/*
 * Binds the post_chapeu layout, whose root is itself a single TextView, so no child lookup is
 * needed. inflate inflates and then calls bind, and bind simply wraps the given view.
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

public final class PostChapeuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because the layout has no children.
   */
  @NonNull
  public final TextView postChapeu;

  private PostChapeuBinding(@NonNull TextView rootView, @NonNull TextView postChapeu) {
    this.rootView = rootView;
    this.postChapeu = postChapeu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostChapeuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and added to parent only when attachToParent is true.
   */
  @NonNull
  public static PostChapeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_chapeu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostChapeuBinding bind(@NonNull View rootView) {
    // Rejects null up front with a message naming rootView, rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView postChapeu = (TextView) rootView;

    return new PostChapeuBinding((TextView) rootView, postChapeu);
  }
}
