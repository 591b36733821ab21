/*
 * Binds the fragment_safe_feed layout to typed fields for its evaluate button, nested fragment
 * container, loading indicator, and redirect image and text. inflate produces the view tree,
 * optionally attaches it to a parent, and passes it to bind. bind resolves the five children by id
 * in a fixed order under the ConstraintLayout root. The constructor is private, so a holder exists
 * only after all five lookups succeed, and the first missing child aborts with its resource name.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.ge.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSafeFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton evaluateButton;

  @NonNull
  public final FragmentContainerView safeFeedContainer;

  @NonNull
  public final CircularProgressIndicator safeFeedLoading;

  @NonNull
  public final ImageView safeFeedRedirectImage;

  @NonNull
  public final TextView safeFeedRedirectText;

  private FragmentSafeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton evaluateButton, @NonNull FragmentContainerView safeFeedContainer,
      @NonNull CircularProgressIndicator safeFeedLoading,
      @NonNull ImageView safeFeedRedirectImage, @NonNull TextView safeFeedRedirectText) {
    this.rootView = rootView;
    this.evaluateButton = evaluateButton;
    this.safeFeedContainer = safeFeedContainer;
    this.safeFeedLoading = safeFeedLoading;
    this.safeFeedRedirectImage = safeFeedRedirectImage;
    this.safeFeedRedirectText = safeFeedRedirectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form called with a null parent and attachToParent false, so the
   * returned root is not in any hierarchy yet.
   */
  @NonNull
  public static FragmentSafeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_safe_feed, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Order matters for diagnostics: with several children missing, the one checked first, here
      // evaluate_button, is the one named in the exception.
      id = R.id.evaluate_button;
      ImageButton evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.safe_feed_container;
      FragmentContainerView safeFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedContainer == null) {
        break missingId;
      }

      id = R.id.safe_feed_loading;
      // The lookup's generic result is cast at this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view message.
      CircularProgressIndicator safeFeedLoading = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedLoading == null) {
        break missingId;
      }

      id = R.id.safe_feed_redirect_image;
      ImageView safeFeedRedirectImage = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedRedirectImage == null) {
        break missingId;
      }

      id = R.id.safe_feed_redirect_text;
      TextView safeFeedRedirectText = ViewBindings.findChildViewById(rootView, id);
      if (safeFeedRedirectText == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException once every child has been found.
      return new FragmentSafeFeedBinding((ConstraintLayout) rootView, evaluateButton,
          safeFeedContainer, safeFeedLoading, safeFeedRedirectImage, safeFeedRedirectText);
    }
    // id is the value last assigned before the break: for example, safe_feed_loading if the first
    // two lookups succeeded and the third returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
