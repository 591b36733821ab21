/*
 * Binds the post_agrupador_item layout to ten typed references under a ConstraintLayout root.
 * These are a barrier, a card, a chapeu text, a divider, an image, a title, a play-icon container
 * with its circle and centre icons, and a click view. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws naming the first id it could not find.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostAgrupadorItemBinding implements ViewBinding {
  /**
   * The root view given to bind. It is exposed only through getRoot, which returns the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view with its own id, so it is found and required like
   * any other child.
   */
  @NonNull
  public final Barrier postAgrupadorItemBarrier;

  @NonNull
  public final CardView postAgrupadorItemCardview;

  @NonNull
  public final TextView postAgrupadorItemChapeu;

  @NonNull
  public final View postAgrupadorItemDivider;

  @NonNull
  public final ImageView postAgrupadorItemImage;

  @NonNull
  public final TextView postAgrupadorItemTitle;

  @NonNull
  public final ImageView postAgrupadorPlayIconCircle;

  /**
   * This is a nested ConstraintLayout distinct from rootView. It is found by id below the root,
   * and the two play icons are looked up separately rather than through it.
   */
  @NonNull
  public final ConstraintLayout postAgrupadorPlayIconContainer;

  @NonNull
  public final ImageView postAgrupadorPlayVideoIconCenter;

  @NonNull
  public final View postAgrupadorViewClick;

  private PostAgrupadorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier postAgrupadorItemBarrier, @NonNull CardView postAgrupadorItemCardview,
      @NonNull TextView postAgrupadorItemChapeu, @NonNull View postAgrupadorItemDivider,
      @NonNull ImageView postAgrupadorItemImage, @NonNull TextView postAgrupadorItemTitle,
      @NonNull ImageView postAgrupadorPlayIconCircle,
      @NonNull ConstraintLayout postAgrupadorPlayIconContainer,
      @NonNull ImageView postAgrupadorPlayVideoIconCenter, @NonNull View postAgrupadorViewClick) {
    this.rootView = rootView;
    this.postAgrupadorItemBarrier = postAgrupadorItemBarrier;
    this.postAgrupadorItemCardview = postAgrupadorItemCardview;
    this.postAgrupadorItemChapeu = postAgrupadorItemChapeu;
    this.postAgrupadorItemDivider = postAgrupadorItemDivider;
    this.postAgrupadorItemImage = postAgrupadorItemImage;
    this.postAgrupadorItemTitle = postAgrupadorItemTitle;
    this.postAgrupadorPlayIconCircle = postAgrupadorPlayIconCircle;
    this.postAgrupadorPlayIconContainer = postAgrupadorPlayIconContainer;
    this.postAgrupadorPlayVideoIconCenter = postAgrupadorPlayVideoIconCenter;
    this.postAgrupadorViewClick = postAgrupadorViewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers with no parent: the root is returned detached and gets no parent layout
   * params.
   */
  @NonNull
  public static PostAgrupadorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and attaching is a separate addView
   * step taken only when attachToParent is true. A parent passed with false still reaches the
   * inflater, but the view stays detached.
   */
  @NonNull
  public static PostAgrupadorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_agrupador_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAgrupadorItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it survives the break and identifies which lookup failed.
    int id;
    // All ten lookups must succeed. The first null jumps straight to the error path. For example,
    // if the barrier, card and chapeu resolve but the divider does not, id holds
    // post_agrupador_item_divider and the image, title, play-icon and click lookups are skipped.
    missingId: {
      id = R.id.post_agrupador_item_barrier;
      Barrier postAgrupadorItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemBarrier == null) {
        break missingId;
      }

      id = R.id.post_agrupador_item_cardview;
      CardView postAgrupadorItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemCardview == null) {
        break missingId;
      }

      id = R.id.post_agrupador_item_chapeu;
      TextView postAgrupadorItemChapeu = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemChapeu == null) {
        break missingId;
      }

      id = R.id.post_agrupador_item_divider;
      View postAgrupadorItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemDivider == null) {
        break missingId;
      }

      id = R.id.post_agrupador_item_image;
      ImageView postAgrupadorItemImage = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemImage == null) {
        break missingId;
      }

      id = R.id.post_agrupador_item_title;
      TextView postAgrupadorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorItemTitle == null) {
        break missingId;
      }

      id = R.id.post_agrupador_play_icon_circle;
      ImageView postAgrupadorPlayIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorPlayIconCircle == null) {
        break missingId;
      }

      id = R.id.post_agrupador_play_icon_container;
      ConstraintLayout postAgrupadorPlayIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorPlayIconContainer == null) {
        break missingId;
      }

      id = R.id.post_agrupador_play_video_icon_center;
      ImageView postAgrupadorPlayVideoIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorPlayVideoIconCenter == null) {
        break missingId;
      }

      id = R.id.post_agrupador_view_click;
      View postAgrupadorViewClick = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorViewClick == null) {
        break missingId;
      }

      // Only reachable after every lookup is non-null. The cast to ConstraintLayout throws
      // ClassCastException if the root is some other view type.
      return new PostAgrupadorItemBinding((ConstraintLayout) rootView, postAgrupadorItemBarrier,
          postAgrupadorItemCardview, postAgrupadorItemChapeu, postAgrupadorItemDivider,
          postAgrupadorItemImage, postAgrupadorItemTitle, postAgrupadorPlayIconCircle,
          postAgrupadorPlayIconContainer, postAgrupadorPlayVideoIconCenter,
          postAgrupadorViewClick);
    }
    // getResourceName converts the int id to its full resource name, giving a readable message
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
