/*
 * Binds the activity_home layout into typed references: fourteen children are found by id under
 * the ConstraintLayout root, and the root itself is exposed a second time as activityHome. Most
 * children are ComposeView hosts, alongside a bottom navigation bar, a constraint Barrier, a
 * FrameLayout and two banner widgets from other packages. inflate always funnels into bind, and
 * bind reaches the private constructor only after every lookup succeeds, so all fields are
 * non-null for the object's whole life. The first id not found, in lookup order, ends bind with a
 * NullPointerException that carries that id's resource name.
 */
package com.selvoro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.home.R;
import com.selvoro.nativesdk.LGPDBanner;
import com.selvoro.touchpoint.TouchPointBanner;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("all")
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object also fills activityHome.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field and type share the name LGPDBanner; Java reads the name in type position as the class
   * and in an expression as the field or local, so both uses in bind compile.
   */
  @NonNull
  public final LGPDBanner LGPDBanner;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is identical to rootView and
   * to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout activityHome;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView entityHeader;

  /**
   * A Barrier is a View, so the id lookup finds it like any other child. Within the
   * ConstraintLayout it only serves as a constraint anchor for other views.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ComposeView highlightHeader;

  @NonNull
  public final ComposeView homeFeedCarousel;

  @NonNull
  public final ComposeView homeLoginIncentiveModalComposable;

  @NonNull
  public final ComposeView homePersonalizationIncentiveModalComposable;

  @NonNull
  public final ComposeView modalAddPreference;

  @NonNull
  public final ComposeView modalBackPreferenceComposable;

  @NonNull
  public final ComposeView preferenceScreenComposable;

  @NonNull
  public final FrameLayout reactNativeContainer;

  @NonNull
  public final ComposeView toolbarComposed;

  @NonNull
  public final TouchPointBanner touchpointBannerHome;

  /**
   * Sixteen arguments in field order; rootView arrives twice, as rootView and activityHome, which
   * is how the root appears under both names.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LGPDBanner LGPDBanner, @NonNull ConstraintLayout activityHome,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView entityHeader,
      @NonNull Barrier headerBarrier, @NonNull ComposeView highlightHeader,
      @NonNull ComposeView homeFeedCarousel, @NonNull ComposeView homeLoginIncentiveModalComposable,
      @NonNull ComposeView homePersonalizationIncentiveModalComposable,
      @NonNull ComposeView modalAddPreference, @NonNull ComposeView modalBackPreferenceComposable,
      @NonNull ComposeView preferenceScreenComposable, @NonNull FrameLayout reactNativeContainer,
      @NonNull ComposeView toolbarComposed, @NonNull TouchPointBanner touchpointBannerHome) {
    this.rootView = rootView;
    this.LGPDBanner = LGPDBanner;
    this.activityHome = activityHome;
    this.bottomNavigation = bottomNavigation;
    this.entityHeader = entityHeader;
    this.headerBarrier = headerBarrier;
    this.highlightHeader = highlightHeader;
    this.homeFeedCarousel = homeFeedCarousel;
    this.homeLoginIncentiveModalComposable = homeLoginIncentiveModalComposable;
    this.homePersonalizationIncentiveModalComposable = homePersonalizationIncentiveModalComposable;
    this.modalAddPreference = modalAddPreference;
    this.modalBackPreferenceComposable = modalBackPreferenceComposable;
    this.preferenceScreenComposable = preferenceScreenComposable;
    this.reactNativeContainer = reactNativeContainer;
    this.toolbarComposed = toolbarComposed;
    this.touchpointBannerHome = touchpointBannerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; the parent only lends
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the absent view; the code after
    // the block turns that into the error.
    missingId: {
      // This is the first lookup, so if it and later ids are all absent the error names this one.
      // Reordering these blocks changes which id a broken layout reports.
      id = R.id.LGPDBanner;
      LGPDBanner LGPDBanner = ViewBindings.findChildViewById(rootView, id);
      if (LGPDBanner == null) {
        break missingId;
      }

      // No lookup is made for activityHome, because the root fills that role. A root of another
      // class fails this cast with ClassCastException, not the missing-view error.
      ConstraintLayout activityHome = (ConstraintLayout) rootView;

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.entity_header;
      ComposeView entityHeader = ViewBindings.findChildViewById(rootView, id);
      if (entityHeader == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.highlight_header;
      ComposeView highlightHeader = ViewBindings.findChildViewById(rootView, id);
      if (highlightHeader == null) {
        break missingId;
      }

      id = R.id.home_feed_carousel;
      ComposeView homeFeedCarousel = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedCarousel == null) {
        break missingId;
      }

      id = R.id.home_login_incentive_modal_composable;
      // Each modal host must exist in the layout even if it is hidden, because the lookup ignores
      // visibility and any null here aborts the whole bind.
      ComposeView homeLoginIncentiveModalComposable = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginIncentiveModalComposable == null) {
        break missingId;
      }

      id = R.id.home_personalization_incentive_modal_composable;
      ComposeView homePersonalizationIncentiveModalComposable = ViewBindings.findChildViewById(rootView, id);
      if (homePersonalizationIncentiveModalComposable == null) {
        break missingId;
      }

      id = R.id.modal_add_preference;
      ComposeView modalAddPreference = ViewBindings.findChildViewById(rootView, id);
      if (modalAddPreference == null) {
        break missingId;
      }

      id = R.id.modal_back_preference_composable;
      ComposeView modalBackPreferenceComposable = ViewBindings.findChildViewById(rootView, id);
      if (modalBackPreferenceComposable == null) {
        break missingId;
      }

      id = R.id.preference_screen_composable;
      ComposeView preferenceScreenComposable = ViewBindings.findChildViewById(rootView, id);
      if (preferenceScreenComposable == null) {
        break missingId;
      }

      id = R.id.react_native_container;
      // The result type is inferred from the local, so a view under this id that is not a
      // FrameLayout throws ClassCastException at this assignment.
      FrameLayout reactNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactNativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_composed;
      ComposeView toolbarComposed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComposed == null) {
        break missingId;
      }

      id = R.id.touchpoint_banner_home;
      // Last lookup; only once it passes is every field known to be non-null, and the constructor
      // below runs.
      TouchPointBanner touchpointBannerHome = ViewBindings.findChildViewById(rootView, id);
      if (touchpointBannerHome == null) {
        break missingId;
      }

      // The first argument casts rootView again and is the same object as activityHome.
      return new ActivityHomeBinding((ConstraintLayout) rootView, LGPDBanner, activityHome,
          bottomNavigation, entityHeader, headerBarrier, highlightHeader, homeFeedCarousel,
          homeLoginIncentiveModalComposable, homePersonalizationIncentiveModalComposable,
          modalAddPreference, modalBackPreferenceComposable, preferenceScreenComposable,
          reactNativeContainer, toolbarComposed, touchpointBannerHome);
    }
    // getResourceName gives the package:type/entry name of the id left over from the failed
    // lookup, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
