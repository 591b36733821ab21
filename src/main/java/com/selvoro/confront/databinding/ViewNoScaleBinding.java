/*
 * Wraps the view_no_scale layout, a ConstraintLayout root holding one TextView, as an object with
 * typed fields. Inflation builds the tree and delegates to bind, which finds the TextView by id,
 * casts the root and constructs the binding, or throws if the TextView is absent.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewNoScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitleNoScale;

  private ViewNoScaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitleNoScale) {
    this.rootView = rootView;
    this.txtTitleNoScale = txtTitleNoScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and attaching is done by hand just below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitleNoScale;
      TextView txtTitleNoScale = ViewBindings.findChildViewById(rootView, id);
      // On null, control leaves the labeled block and the throw below reports txtTitleNoScale by
      // its resource name.
      if (txtTitleNoScale == null) {
        break missingId;
      }

      return new ViewNoScaleBinding((ConstraintLayout) rootView, txtTitleNoScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
