/*
 * Gives typed access to the fragment_tr_postgame layout, a LinearLayout root holding one
 * RecyclerView. inflate builds the views and passes the root to bind, which checks for the list
 * and either returns a new binding or throws; the private constructor leaves bind as the only way
 * to make one.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentTrPostgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentTrPostGameRoot;

  @NonNull
  public final RecyclerView recyclerPostGameTR;

  private FragmentTrPostgameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTrPostGameRoot, @NonNull RecyclerView recyclerPostGameTR) {
    this.rootView = rootView;
    this.fragmentTrPostGameRoot = fragmentTrPostGameRoot;
    this.recyclerPostGameTR = recyclerPostGameTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrPostgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrPostgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tr_postgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrPostgameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes fragmentTrPostGameRoot, so that field and getRoot return the same
      // LinearLayout; a root of another type throws ClassCastException here, before the list is
      // looked up.
      LinearLayout fragmentTrPostGameRoot = (LinearLayout) rootView;

      id = R.id.recyclerPostGameTR;
      RecyclerView recyclerPostGameTR = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPostGameTR == null) {
        break missingId;
      }

      return new FragmentTrPostgameBinding((LinearLayout) rootView, fragmentTrPostGameRoot,
          recyclerPostGameTR);
    }
    // Reached only by the break, when id still holds R.id.recyclerPostGameTR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
