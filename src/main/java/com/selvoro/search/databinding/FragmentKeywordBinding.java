/*
 * Binds the fragment_keyword layout: a LinearLayoutCompat root containing two included
 * sub-layouts, fech_error_container and no_results_container, each wrapped in its own binding,
 * plus a ShimmerFrameLayout loading_species and a RecyclerView rv_species. bind walks these ids in
 * order. For each include it first finds the include's root view, then delegates to that layout's
 * bind, so the resulting object tree mirrors the nested layouts. Any missing view stops the walk
 * with a NullPointerException naming the id.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoro.search.R;

public final class FragmentKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KeywordFetchErrorContainerBinding fechErrorContainer;

  @NonNull
  public final ShimmerFrameLayout loadingSpecies;

  @NonNull
  public final KeywordNoResultsContainerBinding noResultsContainer;

  @NonNull
  public final RecyclerView rvSpecies;

  private FragmentKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KeywordFetchErrorContainerBinding fechErrorContainer,
      @NonNull ShimmerFrameLayout loadingSpecies,
      @NonNull KeywordNoResultsContainerBinding noResultsContainer,
      @NonNull RecyclerView rvSpecies) {
    this.rootView = rootView;
    this.fechErrorContainer = fechErrorContainer;
    this.loadingSpecies = loadingSpecies;
    this.noResultsContainer = noResultsContainer;
    this.rvSpecies = rvSpecies;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fech_error_container;
      View fechErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (fechErrorContainer == null) {
        break missingId;
      }
      // The nested bind can throw for a view inside the include. If retry_button is absent, the
      // message names retry_button and loading_species and later ids are never checked.
      KeywordFetchErrorContainerBinding binding_fechErrorContainer = KeywordFetchErrorContainerBinding.bind(fechErrorContainer);

      id = R.id.loading_species;
      ShimmerFrameLayout loadingSpecies = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpecies == null) {
        break missingId;
      }

      id = R.id.no_results_container;
      View noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }
      // KeywordNoResultsContainerBinding.bind looks up no children, so this step only fails on a
      // root that is not a LinearLayoutCompat.
      KeywordNoResultsContainerBinding binding_noResultsContainer = KeywordNoResultsContainerBinding.bind(noResultsContainer);

      id = R.id.rv_species;
      RecyclerView rvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecies == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a wrongly typed root surfaces
      // as ClassCastException, never as the missing-view message.
      return new FragmentKeywordBinding((LinearLayoutCompat) rootView, binding_fechErrorContainer,
          loadingSpecies, binding_noResultsContainer, rvSpecies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
