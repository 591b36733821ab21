/*
 * Builds a view holder for the item_podcast_container layout: a LinearLayout root holding two
 * sub-layouts, each wrapped in its own binding. The inflate overloads turn the layout resource
 * into views and pass the root to bind. bind finds the two children by ID, hands each one to the
 * matching nested binding's bind, and throws with the missing ID if either child is absent.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemPodcastContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPodcastPlaceholderBinding itemPodcastPlaceholderContainer;

  @NonNull
  public final ItemPodcastTapumeBinding itemPodcastTapumeContainer;

  private ItemPodcastContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPodcastPlaceholderBinding itemPodcastPlaceholderContainer,
      @NonNull ItemPodcastTapumeBinding itemPodcastTapumeContainer) {
    this.rootView = rootView;
    this.itemPodcastPlaceholderContainer = itemPodcastPlaceholderContainer;
    this.itemPodcastTapumeContainer = itemPodcastTapumeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; callers that
    // need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. Attaching separately below keeps the returned view the inflated root rather
    // than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_podcast_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_podcast_placeholder_container;
      View itemPodcastPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPodcastPlaceholderContainer == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an ID missing inside the placeholder
      // sub-layout is reported by that nested bind before the tapume child is checked.
      ItemPodcastPlaceholderBinding binding_itemPodcastPlaceholderContainer = ItemPodcastPlaceholderBinding.bind(itemPodcastPlaceholderContainer);

      id = R.id.item_podcast_tapume_container;
      View itemPodcastTapumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPodcastTapumeContainer == null) {
        break missingId;
      }
      ItemPodcastTapumeBinding binding_itemPodcastTapumeContainer = ItemPodcastTapumeBinding.bind(itemPodcastTapumeContainer);

      return new ItemPodcastContainerBinding((LinearLayout) rootView, binding_itemPodcastPlaceholderContainer, binding_itemPodcastTapumeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
