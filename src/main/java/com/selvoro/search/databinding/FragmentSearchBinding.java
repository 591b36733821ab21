/*
 * Binds the fragment_search layout. bind finds the roots of five includes (explore_container,
 * explore_empty_container, header_include, keyword_container and recent_search_list_include) and
 * hands each to its own binding's bind. It then finds the search_list RecyclerView and the
 * search_response_container ConstraintLayout directly. Each nested bind runs right after its
 * include is found and before later lookups, so an error inside an include surfaces before the
 * direct views are checked. A failure anywhere aborts with a NullPointerException naming the first
 * absent id.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExploreContainerBinding exploreContainer;

  @NonNull
  public final ExploreEmptyContainerBinding exploreEmptyContainer;

  @NonNull
  public final SearchHeaderBinding headerInclude;

  /**
   * Through this binding the tab layout and pager of keyword_layout are reached, e.g.
   * keywordContainer.searchViewPager.
   */
  @NonNull
  public final KeywordLayoutBinding keywordContainer;

  @NonNull
  public final RecentSearchesLayoutBinding recentSearchListInclude;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ConstraintLayout searchResponseContainer;

  private FragmentSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExploreContainerBinding exploreContainer,
      @NonNull ExploreEmptyContainerBinding exploreEmptyContainer,
      @NonNull SearchHeaderBinding headerInclude, @NonNull KeywordLayoutBinding keywordContainer,
      @NonNull RecentSearchesLayoutBinding recentSearchListInclude,
      @NonNull RecyclerView searchList, @NonNull ConstraintLayout searchResponseContainer) {
    this.rootView = rootView;
    this.exploreContainer = exploreContainer;
    this.exploreEmptyContainer = exploreEmptyContainer;
    this.headerInclude = headerInclude;
    this.keywordContainer = keywordContainer;
    this.recentSearchListInclude = recentSearchListInclude;
    this.searchList = searchList;
    this.searchResponseContainer = searchResponseContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to the branch
    // below, so the returned root is always the inflated LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.explore_container;
      View exploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreContainer == null) {
        break missingId;
      }
      // A failure in ExploreContainerBinding.bind, such as a missing search_explore_recycler_view,
      // is thrown before explore_empty_container is looked up.
      ExploreContainerBinding binding_exploreContainer = ExploreContainerBinding.bind(exploreContainer);

      id = R.id.explore_empty_container;
      View exploreEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreEmptyContainer == null) {
        break missingId;
      }
      ExploreEmptyContainerBinding binding_exploreEmptyContainer = ExploreEmptyContainerBinding.bind(exploreEmptyContainer);

      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      SearchHeaderBinding binding_headerInclude = SearchHeaderBinding.bind(headerInclude);

      id = R.id.keyword_container;
      View keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }
      // KeywordLayoutBinding.bind casts this view to LinearLayout before its own lookups, so the
      // included keyword_layout root must be a LinearLayout.
      KeywordLayoutBinding binding_keywordContainer = KeywordLayoutBinding.bind(keywordContainer);

      id = R.id.recent_search_list_include;
      View recentSearchListInclude = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchListInclude == null) {
        break missingId;
      }
      RecentSearchesLayoutBinding binding_recentSearchListInclude = RecentSearchesLayoutBinding.bind(recentSearchListInclude);

      // The last two lookups are plain views, not includes, and are stored as their widget types
      // directly.
      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_response_container;
      ConstraintLayout searchResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResponseContainer == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayoutCompat) rootView, binding_exploreContainer,
          binding_exploreEmptyContainer, binding_headerInclude, binding_keywordContainer,
          binding_recentSearchListInclude, searchList, searchResponseContainer);
    }
    // Reached only by a break, when id holds the lookup that failed. For example, it holds
    // R.id.search_list if all five includes bound but search_list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
