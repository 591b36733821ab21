/*
 * Wraps item_headertwo, a layout made of a single TextView, so the root and blockTextHeaderTwo are
 * the same view. The inflate overloads create it and call bind, which only checks for null and
 * casts rather than searching children.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemHeadertwoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView blockTextHeaderTwo;

  private ItemHeadertwoBinding(@NonNull TextView rootView,
      @NonNull TextView blockTextHeaderTwo) {
    this.rootView = rootView;
    this.blockTextHeaderTwo = blockTextHeaderTwo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadertwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadertwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. attachToParent adds the view afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_headertwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadertwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the field is the root itself. A root of another type throws
    // ClassCastException.
    TextView blockTextHeaderTwo = (TextView) rootView;

    return new ItemHeadertwoBinding((TextView) rootView, blockTextHeaderTwo);
  }
}
