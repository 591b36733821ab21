/*
 * Binds the post_chapeu_publicitario layout, a LinearLayout root holding one BadgeWidget with id
 * badge_publicity. inflate inflates the layout without attaching, adds it to the parent when
 * asked, and then delegates to bind. bind returns the binding only when the badge is found and
 * otherwise throws with its resource name.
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

public final class PostChapeuPublicitarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeWidget badgePublicity;

  /**
   * Private, so instances come only from bind, which guarantees both views are present.
   */
  private PostChapeuPublicitarioBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeWidget badgePublicity) {
    this.rootView = rootView;
    this.badgePublicity = badgePublicity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostChapeuPublicitarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; a separate addView runs only when attachToParent
   * is true.
   */
  @NonNull
  public static PostChapeuPublicitarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_chapeu_publicitario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostChapeuPublicitarioBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, on a break, it still names the badge id that was not found.
    int id;
    missingId: {
      id = R.id.badge_publicity;
      BadgeWidget badgePublicity = ViewBindings.findChildViewById(rootView, id);
      if (badgePublicity == null) {
        break missingId;
      }

      // Reached only when the badge was found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new PostChapeuPublicitarioBinding((LinearLayout) rootView, badgePublicity);
    }
    // Converts the numeric id to a resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
