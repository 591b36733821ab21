/*
 * Gives typed access to the views of the fragment_multi_content layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate that layout and hand the root to bind;
 * callers with an already inflated view call bind directly. bind looks up each required child by
 * ID in a fixed order and throws on the first one it cannot find. Once built, the binding only
 * exposes the found views as final fields and the root through getRoot.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;
import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout;

@SuppressWarnings("all")
public final class FragmentMultiContentBinding implements ViewBinding {
  /**
   * Holds the same object as multiContentSwipeRefreshLayoutRecycler, because bind casts the root
   * view into both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView multiContentNestedScrollView;

  @NonNull
  public final RecyclerView multiContentRecycler;

  @NonNull
  public final FrameLayout multiContentStickyBannerContainer;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout multiContentSwipeRefreshLayoutRecycler;

  @NonNull
  public final Button multiContentTopVideoCloseBtn;

  @NonNull
  public final FrameLayout multiContentTopVideoContainer;

  @NonNull
  public final View multiContentTopVideoOverlay;

  @NonNull
  public final FrameLayout multiContentTopVideoPlaceHolder;

  @NonNull
  public final Button multiContentTopVideoPlayBtn;

  @NonNull
  public final FrameLayout multiContentTopVideoPlayer;

  @NonNull
  public final ImageView multiContentTopVideoThumb;

  @NonNull
  public final RecommendationLayout playlistRecoomendationLayout;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentMultiContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView multiContentNestedScrollView,
      @NonNull RecyclerView multiContentRecycler,
      @NonNull FrameLayout multiContentStickyBannerContainer,
      @NonNull SwipeRefreshLayout multiContentSwipeRefreshLayoutRecycler,
      @NonNull Button multiContentTopVideoCloseBtn,
      @NonNull FrameLayout multiContentTopVideoContainer,
      @NonNull View multiContentTopVideoOverlay,
      @NonNull FrameLayout multiContentTopVideoPlaceHolder,
      @NonNull Button multiContentTopVideoPlayBtn,
      @NonNull FrameLayout multiContentTopVideoPlayer,
      @NonNull ImageView multiContentTopVideoThumb,
      @NonNull RecommendationLayout playlistRecoomendationLayout) {
    this.rootView = rootView;
    this.multiContentNestedScrollView = multiContentNestedScrollView;
    this.multiContentRecycler = multiContentRecycler;
    this.multiContentStickyBannerContainer = multiContentStickyBannerContainer;
    this.multiContentSwipeRefreshLayoutRecycler = multiContentSwipeRefreshLayoutRecycler;
    this.multiContentTopVideoCloseBtn = multiContentTopVideoCloseBtn;
    this.multiContentTopVideoContainer = multiContentTopVideoContainer;
    this.multiContentTopVideoOverlay = multiContentTopVideoOverlay;
    this.multiContentTopVideoPlaceHolder = multiContentTopVideoPlaceHolder;
    this.multiContentTopVideoPlayBtn = multiContentTopVideoPlayBtn;
    this.multiContentTopVideoPlayer = multiContentTopVideoPlayer;
    this.multiContentTopVideoThumb = multiContentTopVideoThumb;
    this.playlistRecoomendationLayout = playlistRecoomendationLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into parent-specific
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the inflated root rather than the
    // parent; the parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_multi_content, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block; only a pass in which every lookup succeeds
    // reaches the return inside it.
    missingId: {
      id = R.id.multi_content_nested_scroll_view;
      NestedScrollView multiContentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.multi_content_recycler;
      RecyclerView multiContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multiContentRecycler == null) {
        break missingId;
      }

      id = R.id.multi_content_sticky_banner_container;
      FrameLayout multiContentStickyBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiContentStickyBannerContainer == null) {
        break missingId;
      }

      // No lookup here: the root view is used as this view, and the cast throws ClassCastException
      // if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout multiContentSwipeRefreshLayoutRecycler =
          (SwipeRefreshLayout) rootView;

      id = R.id.multi_content_top_video_close_btn;
      Button multiContentTopVideoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoCloseBtn == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_container;
      FrameLayout multiContentTopVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoContainer == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_overlay;
      View multiContentTopVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoOverlay == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_place_holder;
      FrameLayout multiContentTopVideoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoPlaceHolder == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_play_btn;
      Button multiContentTopVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_player;
      FrameLayout multiContentTopVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoPlayer == null) {
        break missingId;
      }

      id = R.id.multi_content_top_video_thumb;
      ImageView multiContentTopVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (multiContentTopVideoThumb == null) {
        break missingId;
      }

      id = R.id.playlist_recoomendation_layout;
      RecommendationLayout playlistRecoomendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecoomendationLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the first and fifth arguments are the
      // same object.
      return new FragmentMultiContentBinding((SwipeRefreshLayout) rootView,
          multiContentNestedScrollView, multiContentRecycler, multiContentStickyBannerContainer,
          multiContentSwipeRefreshLayoutRecycler, multiContentTopVideoCloseBtn,
          multiContentTopVideoContainer, multiContentTopVideoOverlay,
          multiContentTopVideoPlaceHolder, multiContentTopVideoPlayBtn, multiContentTopVideoPlayer,
          multiContentTopVideoThumb, playlistRecoomendationLayout);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into a name such as package:id/multi_content_top_video_thumb for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, in line with the @NonNull contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
