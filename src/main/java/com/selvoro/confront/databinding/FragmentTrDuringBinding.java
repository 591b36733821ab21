/*
 * Wraps the fragment_tr_during layout so callers read typed fields instead of calling
 * findViewById: a progress indicator, a RecyclerView, a bottom-sheet frame and a shared-content
 * frame under a CoordinatorLayout root. Both inflate overloads build the view tree and then hand
 * it to bind, which finds every child or throws. The constructor is private, so bind is the only
 * way an instance is made. The root is stored twice: privately for getRoot and publicly as
 * fragmentTrDuringRoot.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTrDuringBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentTrDuringRoot;

  @NonNull
  public final CircularProgressIndicator progressTrDuring;

  @NonNull
  public final RecyclerView recyclerDuringTR;

  @NonNull
  public final FrameLayout trDuringBottomSheet;

  @NonNull
  public final FrameLayout trGoalCardSharedContentContainer;

  private FragmentTrDuringBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentTrDuringRoot,
      @NonNull CircularProgressIndicator progressTrDuring, @NonNull RecyclerView recyclerDuringTR,
      @NonNull FrameLayout trDuringBottomSheet,
      @NonNull FrameLayout trGoalCardSharedContentContainer) {
    this.rootView = rootView;
    this.fragmentTrDuringRoot = fragmentTrDuringRoot;
    this.progressTrDuring = progressTrDuring;
    this.recyclerDuringTR = recyclerDuringTR;
    this.trDuringBottomSheet = trDuringBottomSheet;
    this.trGoalCardSharedContentContainer = trGoalCardSharedContentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrDuringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrDuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching is done by hand on the next
    // line; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tr_during, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrDuringBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, so the message always names
    // the first view in this order that was not found. Example: if progress_tr_during is found but
    // recyclerDuringTR is not, id is R.id.recyclerDuringTR at the break, and the message ends with
    // that ID's resource name in the form package:id/recyclerDuringTR.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when children are also missing; the same object later fills both
      // rootView and fragmentTrDuringRoot.
      CoordinatorLayout fragmentTrDuringRoot = (CoordinatorLayout) rootView;

      id = R.id.progress_tr_during;
      CircularProgressIndicator progressTrDuring = ViewBindings.findChildViewById(rootView, id);
      if (progressTrDuring == null) {
        break missingId;
      }

      id = R.id.recyclerDuringTR;
      RecyclerView recyclerDuringTR = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDuringTR == null) {
        break missingId;
      }

      id = R.id.trDuringBottomSheet;
      FrameLayout trDuringBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (trDuringBottomSheet == null) {
        break missingId;
      }

      id = R.id.trGoalCardSharedContentContainer;
      FrameLayout trGoalCardSharedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (trGoalCardSharedContentContainer == null) {
        break missingId;
      }

      return new FragmentTrDuringBinding((CoordinatorLayout) rootView, fragmentTrDuringRoot,
          progressTrDuring, recyclerDuringTR, trDuringBottomSheet, trGoalCardSharedContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
