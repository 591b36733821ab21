/*
 * Binds the widget_badge layout, which consists of a single TextView that is both the root and the
 * badgeText field. bind performs no child lookup, only a null check and a cast, so any non-null
 * TextView passed to it yields a binding.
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

public final class WidgetBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView badgeText;

  private WidgetBadgeBinding(@NonNull TextView rootView, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBadgeBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation: a null argument fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // badgeText and the root are the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView badgeText = (TextView) rootView;

    return new WidgetBadgeBinding((TextView) rootView, badgeText);
  }
}
