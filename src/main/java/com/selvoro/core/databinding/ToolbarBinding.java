/*
 * Gives typed access to a Toolbar-rooted layout and its one required ImageView child. inflate
 * creates the layout detached, optionally adds it to a parent, and hands it to bind. bind looks up
 * the child and throws if it is absent.
 */
package com.selvoro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView icCartolaCenter;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView icCartolaCenter) {
    this.rootView = rootView;
    this.icCartolaCenter = icCartolaCenter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view as the Toolbar root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a lookup failure jump to one shared error path that reports the last
    // ID tried.
    missingId: {
      id = R.id.ic_cartola_center;
      ImageView icCartolaCenter = ViewBindings.findChildViewById(rootView, id);
      if (icCartolaCenter == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, icCartolaCenter);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
