/*
 * Binds the post_chapeu_generic layout, a LinearLayout root containing one BadgeWidget. inflate
 * inflates the layout detached, optionally adds it to the parent, and then calls bind. bind finds
 * the badge by id and throws if it is absent.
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

import com.dortavik.feedcore.R;
import com.dortavik.feedcore.presentation.widget.BadgeWidget;

public final class PostChapeuGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeWidget badgeGeneric;

  /**
   * Both references are resolved by bind before construction, so neither field is ever null.
   */
  private PostChapeuGenericBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeWidget badgeGeneric) {
    this.rootView = rootView;
    this.badgeGeneric = badgeGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostChapeuGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, and attaching happens through addView only when
   * attachToParent is true.
   */
  @NonNull
  public static PostChapeuGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_chapeu_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostChapeuGenericBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.badge_generic;
      BadgeWidget badgeGeneric = ViewBindings.findChildViewById(rootView, id);
      if (badgeGeneric == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PostChapeuGenericBinding((LinearLayout) rootView, badgeGeneric);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
