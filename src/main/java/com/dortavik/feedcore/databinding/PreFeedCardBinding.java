/*
 * Binds the pre_feed_card layout: a CardView root with one FrameLayout child,
 * pre_feed_frame_layout, exposed as a public field. inflate creates the tree without letting the
 * inflater attach it, attaches it itself on request, then passes the root to bind. bind throws a
 * NullPointerException naming the id if the frame is not found.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PreFeedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout preFeedFrameLayout;

  private PreFeedCardBinding(@NonNull CardView rootView,
      @NonNull FrameLayout preFeedFrameLayout) {
    this.rootView = rootView;
    this.preFeedFrameLayout = preFeedFrameLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreFeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pre_feed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreFeedCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pre_feed_frame_layout;
      FrameLayout preFeedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (preFeedFrameLayout == null) {
        break missingId;
      }

      // The root cast is unchecked; the layout's top view must be a CardView.
      return new PreFeedCardBinding((CardView) rootView, preFeedFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
