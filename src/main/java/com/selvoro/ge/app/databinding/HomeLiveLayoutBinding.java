/*
 * Holds typed references to the views of the home live layout, so callers can reach the carousel,
 * the scoreboard texts, the banner and the other children without repeated lookups. A caller
 * either passes an inflater and a parent to inflate, which inflates the layout straight into that
 * parent and then binds it, or passes an already inflated view to bind. Binding walks a fixed list
 * of IDs, stops at the first one it cannot find and throws with that ID's resource name. The
 * private constructor runs only when every lookup has succeeded, so an instance never holds a
 * partly filled set of views. The live tag is wrapped in its own nested binding instead of a
 * single view.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.carousel.Carousel;
import com.selvoro.core.databinding.LiveTagLayoutBinding;
import com.selvoro.core.viewcomponents.TopBanner;
import com.selvoro.ge.app.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so the references never change after binding.
 */
public final class HomeLiveLayoutBinding implements ViewBinding {
  /**
   * This is the view bind was given; after inflate it is the caller's parent, not a view created
   * by the layout, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier homeLiveBarrierBottom;

  @NonNull
  public final Barrier homeLiveBarrierBottomOfContent;

  @NonNull
  public final Barrier homeLiveBarrierTag;

  @NonNull
  public final Barrier homeLiveBarrierTopOfContent;

  /**
   * Stored as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View homeLiveBtnAllGames;

  @NonNull
  public final Group homeLiveBtnAllGamesGroup;

  @NonNull
  public final Carousel homeLiveCarousel;

  @NonNull
  public final ConstraintLayout homeLiveCtn;

  @NonNull
  public final ConstraintLayout homeLiveHeadlineCtn;

  @NonNull
  public final ImageView homeLiveImgAllGames;

  @NonNull
  public final ImageView homeLiveImgBackground;

  @NonNull
  public final ImageView homeLiveImgHeadline;

  @NonNull
  public final Group homeLivePenaltyScoreboardGroup;

  @NonNull
  public final ProgressBar homeLiveProgress;

  @NonNull
  public final ConstraintLayout homeLiveScoreboardCtn;

  @NonNull
  public final Group homeLiveScoreboardScoreGroup;

  @NonNull
  public final Guideline homeLiveStartGuideline;

  @NonNull
  public final TopBanner homeLiveTopBanner;

  @NonNull
  public final TextView homeLiveTxtAllGames;

  @NonNull
  public final TextView homeLiveTxtEditorial;

  @NonNull
  public final TextView homeLiveTxtEventName;

  @NonNull
  public final TextView homeLiveTxtEventTimePeriod;

  @NonNull
  public final TextView homeLiveTxtGuestName;

  @NonNull
  public final TextView homeLiveTxtGuestPenalty;

  @NonNull
  public final TextView homeLiveTxtGuestScore;

  @NonNull
  public final TextView homeLiveTxtHeadline;

  @NonNull
  public final TextView homeLiveTxtHostName;

  @NonNull
  public final TextView homeLiveTxtHostPenalty;

  @NonNull
  public final TextView homeLiveTxtHostScore;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView homeLiveTxtPlayButton;

  /**
   * This is a nested binding, not a single view: its own fields reach the children of the included
   * live tag layout, and bind builds it from the view found at home_live_video_live_tag.
   */
  @NonNull
  public final LiveTagLayoutBinding homeLiveVideoLiveTag;

  @NonNull
  public final View homeLiveViewAllGamesSeparator;

  /**
   * Receives views that bind has already checked for null, so the NonNull markers hold for every
   * instance made here.
   */
  private HomeLiveLayoutBinding(@NonNull View rootView, @NonNull Barrier homeLiveBarrierBottom,
      @NonNull Barrier homeLiveBarrierBottomOfContent, @NonNull Barrier homeLiveBarrierTag,
      @NonNull Barrier homeLiveBarrierTopOfContent, @NonNull View homeLiveBtnAllGames,
      @NonNull Group homeLiveBtnAllGamesGroup, @NonNull Carousel homeLiveCarousel,
      @NonNull ConstraintLayout homeLiveCtn, @NonNull ConstraintLayout homeLiveHeadlineCtn,
      @NonNull ImageView homeLiveImgAllGames, @NonNull ImageView homeLiveImgBackground,
      @NonNull ImageView homeLiveImgHeadline, @NonNull Group homeLivePenaltyScoreboardGroup,
      @NonNull ProgressBar homeLiveProgress, @NonNull ConstraintLayout homeLiveScoreboardCtn,
      @NonNull Group homeLiveScoreboardScoreGroup, @NonNull Guideline homeLiveStartGuideline,
      @NonNull TopBanner homeLiveTopBanner, @NonNull TextView homeLiveTxtAllGames,
      @NonNull TextView homeLiveTxtEditorial, @NonNull TextView homeLiveTxtEventName,
      @NonNull TextView homeLiveTxtEventTimePeriod, @NonNull TextView homeLiveTxtGuestName,
      @NonNull TextView homeLiveTxtGuestPenalty, @NonNull TextView homeLiveTxtGuestScore,
      @NonNull TextView homeLiveTxtHeadline, @NonNull TextView homeLiveTxtHostName,
      @NonNull TextView homeLiveTxtHostPenalty, @NonNull TextView homeLiveTxtHostScore,
      @NonNull ImageView homeLiveTxtPlayButton, @NonNull LiveTagLayoutBinding homeLiveVideoLiveTag,
      @NonNull View homeLiveViewAllGamesSeparator) {
    this.rootView = rootView;
    this.homeLiveBarrierBottom = homeLiveBarrierBottom;
    this.homeLiveBarrierBottomOfContent = homeLiveBarrierBottomOfContent;
    this.homeLiveBarrierTag = homeLiveBarrierTag;
    this.homeLiveBarrierTopOfContent = homeLiveBarrierTopOfContent;
    this.homeLiveBtnAllGames = homeLiveBtnAllGames;
    this.homeLiveBtnAllGamesGroup = homeLiveBtnAllGamesGroup;
    this.homeLiveCarousel = homeLiveCarousel;
    this.homeLiveCtn = homeLiveCtn;
    this.homeLiveHeadlineCtn = homeLiveHeadlineCtn;
    this.homeLiveImgAllGames = homeLiveImgAllGames;
    this.homeLiveImgBackground = homeLiveImgBackground;
    this.homeLiveImgHeadline = homeLiveImgHeadline;
    this.homeLivePenaltyScoreboardGroup = homeLivePenaltyScoreboardGroup;
    this.homeLiveProgress = homeLiveProgress;
    this.homeLiveScoreboardCtn = homeLiveScoreboardCtn;
    this.homeLiveScoreboardScoreGroup = homeLiveScoreboardScoreGroup;
    this.homeLiveStartGuideline = homeLiveStartGuideline;
    this.homeLiveTopBanner = homeLiveTopBanner;
    this.homeLiveTxtAllGames = homeLiveTxtAllGames;
    this.homeLiveTxtEditorial = homeLiveTxtEditorial;
    this.homeLiveTxtEventName = homeLiveTxtEventName;
    this.homeLiveTxtEventTimePeriod = homeLiveTxtEventTimePeriod;
    this.homeLiveTxtGuestName = homeLiveTxtGuestName;
    this.homeLiveTxtGuestPenalty = homeLiveTxtGuestPenalty;
    this.homeLiveTxtGuestScore = homeLiveTxtGuestScore;
    this.homeLiveTxtHeadline = homeLiveTxtHeadline;
    this.homeLiveTxtHostName = homeLiveTxtHostName;
    this.homeLiveTxtHostPenalty = homeLiveTxtHostPenalty;
    this.homeLiveTxtHostScore = homeLiveTxtHostScore;
    this.homeLiveTxtPlayButton = homeLiveTxtPlayButton;
    this.homeLiveVideoLiveTag = homeLiveVideoLiveTag;
    this.homeLiveViewAllGamesSeparator = homeLiveViewAllGamesSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the inflate of ItemPlaylistCarouselBinding, this has no attach flag: the layout is
   * always inflated into parent, and the binding's root is parent itself.
   */
  @NonNull
  public static HomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here, with
    // the parameter name as the message, before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null; its return value is not needed because the lookups start from parent.
    inflater.inflate(R.layout.home_live_layout, parent);
    // bind searches under parent, so if parent already holds other views with these IDs, the first
    // match found may not be the one just inflated.
    return bind(parent);
  }

  /**
   * Resolves each required view under rootView in a fixed order; the order decides which ID is
   * reported when several are missing, and does not change the result when all are present.
   */
  @NonNull
  public static HomeLiveLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID being searched when a lookup fails is
    // still readable after the break.
    int id;
    // Every break leaves this block with id naming the view that was not found; the block ends in
    // a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.home_live_barrier_bottom;
      // ViewBindings.findChildViewById returns null when nothing under rootView has the ID and
      // casts a match to the variable's type, so a view of another class throws ClassCastException
      // instead of breaking out.
      Barrier homeLiveBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBarrierBottom == null) {
        break missingId;
      }

      id = R.id.home_live_barrier_bottom_of_content;
      Barrier homeLiveBarrierBottomOfContent = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBarrierBottomOfContent == null) {
        break missingId;
      }

      id = R.id.home_live_barrier_tag;
      Barrier homeLiveBarrierTag = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBarrierTag == null) {
        break missingId;
      }

      id = R.id.home_live_barrier_top_of_content;
      Barrier homeLiveBarrierTopOfContent = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBarrierTopOfContent == null) {
        break missingId;
      }

      id = R.id.home_live_btn_all_games;
      View homeLiveBtnAllGames = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBtnAllGames == null) {
        break missingId;
      }

      id = R.id.home_live_btn_all_games_group;
      Group homeLiveBtnAllGamesGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBtnAllGamesGroup == null) {
        break missingId;
      }

      // For example, if the first six lookups succeed and the carousel is absent, id still equals
      // R.id.home_live_carousel at the break, and the exception message ends with that ID's
      // resource name.
      id = R.id.home_live_carousel;
      Carousel homeLiveCarousel = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveCarousel == null) {
        break missingId;
      }

      id = R.id.home_live_ctn;
      ConstraintLayout homeLiveCtn = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveCtn == null) {
        break missingId;
      }

      id = R.id.home_live_headline_ctn;
      ConstraintLayout homeLiveHeadlineCtn = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveHeadlineCtn == null) {
        break missingId;
      }

      id = R.id.home_live_img_all_games;
      ImageView homeLiveImgAllGames = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveImgAllGames == null) {
        break missingId;
      }

      id = R.id.home_live_img_background;
      ImageView homeLiveImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveImgBackground == null) {
        break missingId;
      }

      id = R.id.home_live_img_headline;
      ImageView homeLiveImgHeadline = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveImgHeadline == null) {
        break missingId;
      }

      id = R.id.home_live_penalty_scoreboard_group;
      Group homeLivePenaltyScoreboardGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeLivePenaltyScoreboardGroup == null) {
        break missingId;
      }

      id = R.id.home_live_progress;
      ProgressBar homeLiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveProgress == null) {
        break missingId;
      }

      id = R.id.home_live_scoreboard_ctn;
      ConstraintLayout homeLiveScoreboardCtn = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveScoreboardCtn == null) {
        break missingId;
      }

      id = R.id.home_live_scoreboard_score_group;
      Group homeLiveScoreboardScoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveScoreboardScoreGroup == null) {
        break missingId;
      }

      id = R.id.home_live_start_guideline;
      Guideline homeLiveStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveStartGuideline == null) {
        break missingId;
      }

      id = R.id.home_live_top_banner;
      TopBanner homeLiveTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTopBanner == null) {
        break missingId;
      }

      id = R.id.home_live_txt_all_games;
      TextView homeLiveTxtAllGames = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtAllGames == null) {
        break missingId;
      }

      id = R.id.home_live_txt_editorial;
      TextView homeLiveTxtEditorial = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtEditorial == null) {
        break missingId;
      }

      id = R.id.home_live_txt_event_name;
      TextView homeLiveTxtEventName = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtEventName == null) {
        break missingId;
      }

      id = R.id.home_live_txt_event_time_period;
      TextView homeLiveTxtEventTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtEventTimePeriod == null) {
        break missingId;
      }

      id = R.id.home_live_txt_guest_name;
      TextView homeLiveTxtGuestName = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtGuestName == null) {
        break missingId;
      }

      id = R.id.home_live_txt_guest_penalty;
      TextView homeLiveTxtGuestPenalty = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtGuestPenalty == null) {
        break missingId;
      }

      id = R.id.home_live_txt_guest_score;
      TextView homeLiveTxtGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtGuestScore == null) {
        break missingId;
      }

      id = R.id.home_live_txt_headline;
      TextView homeLiveTxtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtHeadline == null) {
        break missingId;
      }

      id = R.id.home_live_txt_host_name;
      TextView homeLiveTxtHostName = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtHostName == null) {
        break missingId;
      }

      id = R.id.home_live_txt_host_penalty;
      TextView homeLiveTxtHostPenalty = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtHostPenalty == null) {
        break missingId;
      }

      id = R.id.home_live_txt_host_score;
      TextView homeLiveTxtHostScore = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtHostScore == null) {
        break missingId;
      }

      id = R.id.home_live_txt_play_button;
      ImageView homeLiveTxtPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveTxtPlayButton == null) {
        break missingId;
      }

      id = R.id.home_live_video_live_tag;
      // Found as a plain View because the included layout is wrapped by LiveTagLayoutBinding, not
      // stored directly.
      View liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }
      // Runs before the separator lookup, so any failure inside the nested bind surfaces before a
      // missing separator would be reported.
      LiveTagLayoutBinding homeLiveVideoLiveTag = LiveTagLayoutBinding.bind(liveTagView);

      id = R.id.home_live_view_all_games_separator;
      View homeLiveViewAllGamesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveViewAllGamesSeparator == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the argument order must match the
      // constructor's parameter order, because many neighbouring parameters share a type, such as
      // the TextViews, and a swap would still compile.
      return new HomeLiveLayoutBinding(rootView, homeLiveBarrierBottom, homeLiveBarrierBottomOfContent, homeLiveBarrierTag, homeLiveBarrierTopOfContent, homeLiveBtnAllGames, homeLiveBtnAllGamesGroup, homeLiveCarousel, homeLiveCtn, homeLiveHeadlineCtn, homeLiveImgAllGames, homeLiveImgBackground, homeLiveImgHeadline, homeLivePenaltyScoreboardGroup, homeLiveProgress, homeLiveScoreboardCtn, homeLiveScoreboardScoreGroup, homeLiveStartGuideline, homeLiveTopBanner, homeLiveTxtAllGames, homeLiveTxtEditorial, homeLiveTxtEventName, homeLiveTxtEventTimePeriod, homeLiveTxtGuestName, homeLiveTxtGuestPenalty, homeLiveTxtGuestScore, homeLiveTxtHeadline, homeLiveTxtHostName, homeLiveTxtHostPenalty, homeLiveTxtHostScore, homeLiveTxtPlayButton, homeLiveVideoLiveTag, homeLiveViewAllGamesSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
