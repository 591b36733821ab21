/*
 * Wraps the activity_feed screen layout. inflate creates the tree, and bind resolves seven child
 * views by id and stores them, together with the root, in final fields. The lookups run in a fixed
 * order, and the first missing view aborts binding with a NullPointerException naming its
 * resource. A caller therefore receives either a fully populated binding or an exception, never a
 * partly filled one.
 */
package com.selvoro.feed.databinding;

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

import com.selvoro.feed.R;
import com.selvoro.touchpoint.TouchPointBanner;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout feedActivity;

  @NonNull
  public final ComposeView feedCarousel;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ComposeView feedHeaderContainer;

  @NonNull
  public final ComposeView feedLoginIncentiveModalComposable;

  @NonNull
  public final ComposeView tooblarCompose;

  @NonNull
  public final TouchPointBanner touchpointBannerFeed;

  private ActivityFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout feedActivity,
      @NonNull ComposeView feedCarousel, @NonNull FrameLayout feedContainer,
      @NonNull ComposeView feedHeaderContainer,
      @NonNull ComposeView feedLoginIncentiveModalComposable, @NonNull ComposeView tooblarCompose,
      @NonNull TouchPointBanner touchpointBannerFeed) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.feedActivity = feedActivity;
    this.feedCarousel = feedCarousel;
    this.feedContainer = feedContainer;
    this.feedHeaderContainer = feedHeaderContainer;
    this.feedLoginIncentiveModalComposable = feedLoginIncentiveModalComposable;
    this.tooblarCompose = tooblarCompose;
    this.touchpointBannerFeed = touchpointBannerFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The addView below runs only when
    // requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup just attempted, so breaking out leaves the failing id for the
    // message. For example, if bottom_navigation through feed_login_incentive_modal_composable
    // resolve but tooblar_compose is missing, the exception names tooblar_compose and
    // touchpoint_banner_feed is never searched.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout feedActivity = (ConstraintLayout) rootView;

      id = R.id.feed_carousel;
      ComposeView feedCarousel = ViewBindings.findChildViewById(rootView, id);
      if (feedCarousel == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feed_header_container;
      ComposeView feedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.feed_login_incentive_modal_composable;
      ComposeView feedLoginIncentiveModalComposable = ViewBindings.findChildViewById(rootView, id);
      if (feedLoginIncentiveModalComposable == null) {
        break missingId;
      }

      id = R.id.tooblar_compose;
      ComposeView tooblarCompose = ViewBindings.findChildViewById(rootView, id);
      if (tooblarCompose == null) {
        break missingId;
      }

      id = R.id.touchpoint_banner_feed;
      TouchPointBanner touchpointBannerFeed = ViewBindings.findChildViewById(rootView, id);
      if (touchpointBannerFeed == null) {
        break missingId;
      }

      return new ActivityFeedBinding((ConstraintLayout) rootView, bottomNavigation, feedActivity,
          feedCarousel, feedContainer, feedHeaderContainer, feedLoginIncentiveModalComposable,
          tooblarCompose, touchpointBannerFeed);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
