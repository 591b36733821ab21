/*
 * Binds the post_agregado_item layout: inflate builds a LinearLayout root and bind finds its one
 * required TextView child by id. bind returns a binding that holds both, or throws with the
 * child's resource name when the child is absent.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostAgregadoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView postAgregadoTitle;

  private PostAgregadoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView postAgregadoTitle) {
    this.rootView = rootView;
    this.postAgregadoTitle = postAgregadoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAgregadoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAgregadoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.post_agregado_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAgregadoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.post_agregado_title;
      TextView postAgregadoTitle = ViewBindings.findChildViewById(rootView, id);
      if (postAgregadoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after the title is found, so a missing title
      // is reported before a wrong root type.
      return new PostAgregadoItemBinding((LinearLayout) rootView, postAgregadoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
