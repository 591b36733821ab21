/*
 * Wraps the activity_story layout: a FrameLayout root holding a single required stories_container
 * FrameLayout. bind fails with a NullPointerException naming that id if the container is absent.
 * inflate adds the root to the parent only when asked.
 */
package com.selvoro.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.feed.R;

public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout storiesContainer;

  private ActivityStoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout storiesContainer) {
    this.rootView = rootView;
    this.storiesContainer = storiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching. As a
    // result, attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the throw is reached only when stories_container is missing.
    // getResourceName supplies that id's name for the message.
    missingId: {
      id = R.id.stories_container;
      FrameLayout storiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesContainer == null) {
        break missingId;
      }

      return new ActivityStoryBinding((FrameLayout) rootView, storiesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
