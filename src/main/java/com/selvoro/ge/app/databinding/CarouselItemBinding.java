/*
 * Gives typed access to the views of one carousel_item layout: host and guest images, team names,
 * scores, penalty scores, a pre-game tag, a background view, two Groups and an included live tag.
 * inflate builds the tree and calls bind. bind finds each child by ID in field order, throws on
 * the first missing one, and passes the results to the private constructor. The live tag is kept
 * as a LiveTagLayoutBinding, built from the view found under its ID, so its inner views are
 * reached through that nested binding.
 */
package com.selvoro.ge.app.databinding;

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
import com.selvoro.ge.app.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselImgGuest;

  @NonNull
  public final ImageView carouselImgHost;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View carouselItemBackground;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to every view it references,
   * letting a whole set be shown or hidden with one call. Which views it covers is set in the
   * layout, not here.
   */
  @NonNull
  public final Group carouselItemPenalty;

  @NonNull
  public final Group carouselItemScore;

  /**
   * Same object as rootView and getRoot; bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout carouselRootLayout;

  @NonNull
  public final TextView carouselTxtGuestTeam;

  @NonNull
  public final TextView carouselTxtHostTeam;

  /**
   * Holds a nested binding rather than a View; it is built by LiveTagLayoutBinding.bind from the
   * view found under carousel_txt_live.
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
   * Only stores its arguments; the null checks happen in bind before this is called.
   */
  private CarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselImgGuest, @NonNull ImageView carouselImgHost,
      @NonNull View carouselItemBackground, @NonNull Group carouselItemPenalty,
      @NonNull Group carouselItemScore,
      @NonNull ConstraintLayout carouselRootLayout, @NonNull TextView carouselTxtGuestTeam,
      @NonNull TextView carouselTxtHostTeam, @NonNull LiveTagLayoutBinding carouselTxtLive,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters, so the caller can add the view later. If
    // attachToParent is true, parent must be non-null, and it is added before bind runs.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    // Lookups run in field order and stop at the first null, so at most one missing ID is reported
    // per call.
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

      // This cast sits between lookups, so its failure depends on what came first. If
      // carousel_img_guest is missing, the missing-view error is thrown even when the root is the
      // wrong type. If the first five views are present and the root is not a ConstraintLayout,
      // ClassCastException is thrown instead.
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
      // Fetched as plain View because only the ID on the included layout is checked here; its
      // inner views are handled by the nested binding.
      View carouselTxtLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtLive == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from the nested bind surfaces before the
      // remaining IDs are checked.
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

      // All fourteen lookups succeeded. The root is cast again and passed both as rootView and as
      // carouselRootLayout.
      return new CarouselItemBinding((ConstraintLayout) rootView, carouselImgGuest,
          carouselImgHost, carouselItemBackground, carouselItemPenalty, carouselItemScore,
          carouselRootLayout, carouselTxtGuestTeam, carouselTxtHostTeam, binding_carouselTxtLive,
          carouselTxtPenaltyScoreGuest, carouselTxtPenaltyScoreHost, carouselTxtPreGameTag,
          carouselTxtScoreGuest, carouselTxtScoreHost);
    }
    // For example, if only carousel_txt_score_host is absent, every earlier lookup succeeds, id
    // still holds that ID, and the message ends in id/carousel_txt_score_host.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
