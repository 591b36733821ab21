/*
 * Binds the keyword_layout layout: a LinearLayout root exposed twice, through getRoot and
 * keywordLayoutContainer, with a border View, a TabLayout and a ViewPager2 found below it. The
 * root cast happens before any lookup, so a root of another type fails with ClassCastException
 * even when all children exist. FragmentSearchBinding reaches it through its keyword_container
 * include.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvoro.search.R;
import com.google.android.material.tabs.TabLayout;

public final class KeywordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout keywordLayoutContainer;

  @NonNull
  public final View searchTabBottomBorder;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchViewPager;

  private KeywordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keywordLayoutContainer, @NonNull View searchTabBottomBorder,
      @NonNull TabLayout searchTabLayout, @NonNull ViewPager2 searchViewPager) {
    this.rootView = rootView;
    this.keywordLayoutContainer = keywordLayoutContainer;
    this.searchTabBottomBorder = searchTabBottomBorder;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyword_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the keyword layout container.
      LinearLayout keywordLayoutContainer = (LinearLayout) rootView;

      id = R.id.search_tab_bottom_border;
      // Lookups go border, tabs, pager. If search_tab_layout is missing, the message names it and
      // search_view_pager is not checked.
      View searchTabBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchTabBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_tab_layout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.search_view_pager;
      // Nothing here connects the pager to the tabs; linking searchTabLayout with searchViewPager
      // is left to the caller.
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same LinearLayout.
      return new KeywordLayoutBinding((LinearLayout) rootView, keywordLayoutContainer,
          searchTabBottomBorder, searchTabLayout, searchViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
