/*
 * Wraps the keyword_no_results_container layout, which exposes only its LinearLayoutCompat root.
 * It is bound as the no_results_container include of FragmentKeywordBinding or inflated on its
 * own.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvoro.search.R;

public final class KeywordNoResultsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private KeywordNoResultsContainerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordNoResultsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordNoResultsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since bind looks up no children, this path can fail only inside the inflater or at the cast,
    // never with a missing-view message.
    View root = inflater.inflate(R.layout.keyword_no_results_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordNoResultsContainerBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation this check is needed: casting null does not throw, so without
    // it a null root would be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeywordNoResultsContainerBinding((LinearLayoutCompat) rootView);
  }
}
