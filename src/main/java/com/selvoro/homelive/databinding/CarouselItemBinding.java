/*
 * Binds the carousel_item layout to typed fields. Thirteen ids are looked up beneath the
 * ConstraintLayout root, the root also fills carouselRootLayout, and the view under
 * carousel_txt_live is wrapped in its own LiveTagLayoutBinding instead of being stored as a raw
 * view. bind is the only caller of the private constructor and runs the lookups in a fixed order,
 * stopping at the first missing id with a NullPointerException that names it. Host and guest
 * values come as pairs of views, with two ConstraintLayout Group helpers among them.
 */
package com.selvoro.homelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.databinding.LiveTagLayoutBinding;
import com.selvoro.homelive.R;

@SuppressWarnings("all")
public final class CarouselItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is returned by getRoot and also fills
   * carouselRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselImgGuest;

  @NonNull
  public final ImageView carouselImgHost;

  /**
   * Typed only as View, so whatever view class sits under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View carouselItemBackground;

  /**
   * A ConstraintLayout Group is a View that applies visibility changes to the views it references;
   * it is found by id like the rest, but it does not contain them.
   */
  @NonNull
  public final Group carouselItemPenalty;

  @NonNull
  public final Group carouselItemScore;

  /**
   * Same object as rootView; there is no separate lookup for it.
   */
  @NonNull
  public final ConstraintLayout carouselRootLayout;

  @NonNull
  public final TextView carouselTxtGuestTeam;

  @NonNull
  public final TextView carouselTxtHostTeam;

  /**
   * This holds a nested binding, not a View; the live tag's own child views are reached through
   * this object's fields.
   */
  @NonNull
  public final LiveTagLayoutBinding carouselTxtLive;

  @NonNull
  public final TextView carouselTxtPenaltyScoreGuest;

  @NonNull
  public final TextView carouselTxtPenaltyScoreHost;

  @NonNull
  public final TextView carouselTxtPreGameTag;

  @NonNull
  public final TextView carouselTxtScoreGuest;

  @NonNull
  public final TextView carouselTxtScoreHost;

  /**
   * Called only from bind, once every lookup and the nested bind have succeeded, so all fifteen
   * arguments are non-null.
   */
  private CarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselImgGuest, @NonNull ImageView carouselImgHost,
      @NonNull View carouselItemBackground, @NonNull Group carouselItemPenalty,
      @NonNull Group carouselItemScore, @NonNull ConstraintLayout carouselRootLayout,
      @NonNull TextView carouselTxtGuestTeam, @NonNull TextView carouselTxtHostTeam,
      @NonNull LiveTagLayoutBinding carouselTxtLive,
      @NonNull TextView carouselTxtPenaltyScoreGuest,
      @NonNull TextView carouselTxtPenaltyScoreHost, @NonNull TextView carouselTxtPreGameTag,
      @NonNull TextView carouselTxtScoreGuest, @NonNull TextView carouselTxtScoreHost) {
    this.rootView = rootView;
    this.carouselImgGuest = carouselImgGuest;
    this.carouselImgHost = carouselImgHost;
    this.carouselItemBackground = carouselItemBackground;
    this.carouselItemPenalty = carouselItemPenalty;
    this.carouselItemScore = carouselItemScore;
    this.carouselRootLayout = carouselRootLayout;
    this.carouselTxtGuestTeam = carouselTxtGuestTeam;
    this.carouselTxtHostTeam = carouselTxtHostTeam;
    this.carouselTxtLive = carouselTxtLive;
    this.carouselTxtPenaltyScoreGuest = carouselTxtPenaltyScoreGuest;
    this.carouselTxtPenaltyScoreHost = carouselTxtPenaltyScoreHost;
    this.carouselTxtPreGameTag = carouselTxtPreGameTag;
    this.carouselTxtScoreGuest = carouselTxtScoreGuest;
    this.carouselTxtScoreHost = carouselTxtScoreHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is the layout's own root; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each id is written before its lookup, so a break leaves id naming the absent view. For
    // example, if only carousel_txt_score_host is missing, the twelve earlier lookups pass and the
    // error names that last id.
    missingId: {
      id = R.id.carousel_img_guest;
      ImageView carouselImgGuest = ViewBindings.findChildViewById(rootView, id);
      if (carouselImgGuest == null) {
        break missingId;
      }

      id = R.id.carousel_img_host;
      ImageView carouselImgHost = ViewBindings.findChildViewById(rootView, id);
      if (carouselImgHost == null) {
        break missingId;
      }

      id = R.id.carousel_item_background;
      View carouselItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemBackground == null) {
        break missingId;
      }

      id = R.id.carousel_item_penalty;
      Group carouselItemPenalty = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemPenalty == null) {
        break missingId;
      }

      id = R.id.carousel_item_score;
      Group carouselItemScore = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemScore == null) {
        break missingId;
      }

      // The cast sits between lookups; a root of another class fails here with ClassCastException
      // after the first five lookups have passed.
      ConstraintLayout carouselRootLayout = (ConstraintLayout) rootView;

      id = R.id.carousel_txt_guest_team;
      TextView carouselTxtGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtGuestTeam == null) {
        break missingId;
      }

      id = R.id.carousel_txt_host_team;
      TextView carouselTxtHostTeam = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtHostTeam == null) {
        break missingId;
      }

      id = R.id.carousel_txt_live;
      // Fetched as a plain View because the nested binding is built from it next; the null check
      // runs first, so an absent view is reported under carousel_txt_live.
      View carouselTxtLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtLive == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside LiveTagLayoutBinding.bind
      // propagates out of this bind unchanged and skips the missing-id message below.
      LiveTagLayoutBinding binding_carouselTxtLive = LiveTagLayoutBinding.bind(carouselTxtLive);

      id = R.id.carousel_txt_penalty_score_guest;
      TextView carouselTxtPenaltyScoreGuest = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtPenaltyScoreGuest == null) {
        break missingId;
      }

      id = R.id.carousel_txt_penalty_score_host;
      TextView carouselTxtPenaltyScoreHost = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtPenaltyScoreHost == null) {
        break missingId;
      }

      id = R.id.carousel_txt_pre_game_tag;
      TextView carouselTxtPreGameTag = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtPreGameTag == null) {
        break missingId;
      }

      id = R.id.carousel_txt_score_guest;
      TextView carouselTxtScoreGuest = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtScoreGuest == null) {
        break missingId;
      }

      id = R.id.carousel_txt_score_host;
      TextView carouselTxtScoreHost = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtScoreHost == null) {
        break missingId;
      }

      // carouselRootLayout and the first argument are the same root object, and
      // binding_carouselTxtLive fills the carouselTxtLive field.
      return new CarouselItemBinding((ConstraintLayout) rootView, carouselImgGuest, carouselImgHost,
          carouselItemBackground, carouselItemPenalty, carouselItemScore, carouselRootLayout,
          carouselTxtGuestTeam, carouselTxtHostTeam, binding_carouselTxtLive,
          carouselTxtPenaltyScoreGuest, carouselTxtPenaltyScoreHost, carouselTxtPreGameTag,
          carouselTxtScoreGuest, carouselTxtScoreHost);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
