/*
 * Holds typed references to the views of the activity_multicontent layout: a ConstraintLayout root
 * with an LGPDBanner, a ComposeView and a FrameLayout below it. A caller can inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated view straight to bind.
 * bind resolves the three children once, so later access goes through the final fields with no
 * further lookups. If it cannot find a child, it fails at once with a NullPointerException naming
 * the first missing id.
 */
package com.selvoro.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.multicontent.R;
import com.selvoro.nativesdk.LGPDBanner;

public final class ActivityMulticontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LGPDBanner LGPDBannerMc;

  @NonNull
  public final ComposeView composeModalLogin;

  @NonNull
  public final FrameLayout multicontentContainer;

  private ActivityMulticontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LGPDBanner LGPDBannerMc, @NonNull ComposeView composeModalLogin,
      @NonNull FrameLayout multicontentContainer) {
    this.rootView = rootView;
    this.LGPDBannerMc = LGPDBannerMc;
    this.composeModalLogin = composeModalLogin;
    this.multicontentContainer = multicontentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMulticontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMulticontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multicontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMulticontentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.LGPDBanner_mc;
      LGPDBanner LGPDBannerMc = ViewBindings.findChildViewById(rootView, id);
      if (LGPDBannerMc == null) {
        break missingId;
      }

      id = R.id.compose_modal_login;
      ComposeView composeModalLogin = ViewBindings.findChildViewById(rootView, id);
      if (composeModalLogin == null) {
        break missingId;
      }

      id = R.id.multicontent_container;
      FrameLayout multicontentContainer = ViewBindings.findChildViewById(rootView, id);
      if (multicontentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMulticontentBinding((ConstraintLayout) rootView, LGPDBannerMc,
          composeModalLogin, multicontentContainer);
    }
    // id still holds the value from the lookup that failed, so the message names that view. For
    // example, it names compose_modal_login when only the banner was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
