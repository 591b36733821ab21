/*
 * Holds typed references to the views of the activity_main layout, so callers reach each child
 * through a field instead of repeated ID lookups. An instance comes only from the static inflate
 * or bind methods. inflate creates the view tree and hands its root to bind. bind finds every
 * required child by ID, stops at the first one that is absent, and passes the rest to the private
 * constructor. All fields are final and set once, so each keeps pointing at the view found at bind
 * time.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.ge.app.R;
import com.selvoro.nativesdk.LGPDBanner;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which ViewBinding requires. It is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its type share the name LGPDBanner. Java reads the name as the type where a type
   * is expected and as this field, or the local in bind, where an expression is expected. A static
   * member of the type reached from inside this class would therefore need the full package name.
   */
  @NonNull
  public final LGPDBanner LGPDBanner;

  @NonNull
  public final ComposeView entityHeader;

  @NonNull
  public final ImageButton evaluateButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself at the edge of the views it
   * references; it is bound here even though it draws nothing of its own.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ComposeView homeFeedCarousel;

  @NonNull
  public final ComposeView imageAvatarCoverPosition;

  @NonNull
  public final ComposeView lollipopContainer;

  @NonNull
  public final ComposeView modalCommunication;

  @NonNull
  public final ComposeView modalOverlay;

  @NonNull
  public final ComposeView navigationBar;

  /**
   * A nested ConstraintLayout found by ID, unlike the root, which bind casts rather than looks up.
   */
  @NonNull
  public final ConstraintLayout preFeedContainer;

  @NonNull
  public final FrameLayout reactNativeContainer;

  @NonNull
  public final ComposeView toolbarComposed;

  @NonNull
  public final ComposeView whereToWhatchModalContainer;

  /**
   * Private, so a binding can be built only by bind after each view has been checked non-null; the
   * arguments are stored with no further checks.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LGPDBanner LGPDBanner,
      @NonNull ComposeView entityHeader, @NonNull ImageButton evaluateButton,
      @NonNull Barrier headerBarrier, @NonNull ComposeView homeFeedCarousel,
      @NonNull ComposeView imageAvatarCoverPosition, @NonNull ComposeView lollipopContainer,
      @NonNull ComposeView modalCommunication, @NonNull ComposeView modalOverlay,
      @NonNull ComposeView navigationBar, @NonNull ConstraintLayout preFeedContainer,
      @NonNull FrameLayout reactNativeContainer, @NonNull ComposeView toolbarComposed,
      @NonNull ComposeView whereToWhatchModalContainer) {
    this.rootView = rootView;
    this.LGPDBanner = LGPDBanner;
    this.entityHeader = entityHeader;
    this.evaluateButton = evaluateButton;
    this.headerBarrier = headerBarrier;
    this.homeFeedCarousel = homeFeedCarousel;
    this.imageAvatarCoverPosition = imageAvatarCoverPosition;
    this.lollipopContainer = lollipopContainer;
    this.modalCommunication = modalCommunication;
    this.modalOverlay = modalOverlay;
    this.navigationBar = navigationBar;
    this.preFeedContainer = preFeedContainer;
    this.reactNativeContainer = reactNativeContainer;
    this.toolbarComposed = toolbarComposed;
    this.whereToWhatchModalContainer = whereToWhatchModalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters be built for that
    // parent while the add is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    // The add happens before bind, so if bind throws, root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID being checked when a break
    // leaves the block; the code after the block reads it to name the missing view.
    int id;
    // Checks run in field order and stop at the first miss, so only one missing ID is reported
    // even if several are absent. For example, if entity_header and navigation_bar are both
    // absent, LGPDBanner is found and the break fires at entity_header, so the message names only
    // that ID.
    missingId: {
      id = R.id.LGPDBanner;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup, in which case LGPDBanner is reported missing. Its result
      // type is inferred from the local, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      LGPDBanner LGPDBanner = ViewBindings.findChildViewById(rootView, id);
      if (LGPDBanner == null) {
        break missingId;
      }

      id = R.id.entity_header;
      ComposeView entityHeader = ViewBindings.findChildViewById(rootView, id);
      if (entityHeader == null) {
        break missingId;
      }

      id = R.id.evaluate_button;
      ImageButton evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.home_feed_carousel;
      ComposeView homeFeedCarousel = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedCarousel == null) {
        break missingId;
      }

      id = R.id.image_avatar_cover_position;
      ComposeView imageAvatarCoverPosition = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarCoverPosition == null) {
        break missingId;
      }

      id = R.id.lollipop_container;
      ComposeView lollipopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lollipopContainer == null) {
        break missingId;
      }

      id = R.id.modal_communication;
      ComposeView modalCommunication = ViewBindings.findChildViewById(rootView, id);
      if (modalCommunication == null) {
        break missingId;
      }

      id = R.id.modal_overlay;
      ComposeView modalOverlay = ViewBindings.findChildViewById(rootView, id);
      if (modalOverlay == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      ComposeView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pre_feed_container;
      ConstraintLayout preFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (preFeedContainer == null) {
        break missingId;
      }

      id = R.id.react_native_container;
      FrameLayout reactNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactNativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_composed;
      ComposeView toolbarComposed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComposed == null) {
        break missingId;
      }

      id = R.id.where_to_whatch_modal_container;
      ComposeView whereToWhatchModalContainer = ViewBindings.findChildViewById(rootView, id);
      if (whereToWhatchModalContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, LGPDBanner, entityHeader,
          evaluateButton, headerBarrier, homeFeedCarousel, imageAvatarCoverPosition,
          lollipopContainer, modalCommunication, modalOverlay, navigationBar, preFeedContainer,
          reactNativeContainer, toolbarComposed, whereToWhatchModalContainer);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing toolbar_composed yields a message ending in id/toolbar_composed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type alone does not separate this failure from other null errors; the message
    // identifies which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
