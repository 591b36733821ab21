/*
 * Binds the views of the home_live_layout resource to typed, final fields, so callers can reach
 * them without looking each one up again. A caller either passes bind a view that already holds
 * the layout, or calls inflate, which first adds the layout's content to a parent and then binds
 * that parent. bind looks up each required ID beneath the root in a fixed order and passes the
 * views it finds to the private constructor. It stops at the first ID with no view and throws an
 * exception that names that resource. The live tag is bound through its own binding class, so its
 * inner views are reached through homeLiveVideoLiveTag.
 */
package com.selvoro.homelive.databinding;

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

import com.selvoro.baseviews.carousel.Carousel;
import com.selvoro.core.databinding.LiveTagLayoutBinding;
import com.selvoro.homelive.R;

import java.util.Objects;

/**
 * Holds one reference per looked-up view plus the root. Every field is final and set once, and the
 * constructor is private, so instances come only from bind or inflate, which check every view
 * before construction.
 */
public final class HomeLiveLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind. After inflate it is the parent ViewGroup itself, not a newly created
   * child, because inflate binds the parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Barriers and the guideline further down are ConstraintLayout helpers that other views are
   * constrained to. bind requires them like any other view, so removing one from the layout makes
   * binding fail even if no code uses the field.
   */
  @NonNull
  public final Barrier homeLiveBarrierBottom;

  @NonNull
  public final Barrier homeLiveBarrierBottomOfContent;

  @NonNull
  public final Barrier homeLiveBarrierTag;

  @NonNull
  public final Barrier homeLiveBarrierTop;

  @NonNull
  public final Barrier homeLiveBarrierTopOfContent;

  @NonNull
  public final View homeLiveBtnAllGames;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggling this field shows or hides that whole set of views at once.
   */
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

  @NonNull
  public final ImageView homeLiveTxtPlayButton;

  /**
   * A nested binding rather than a view. The live tag's inner views are reached through this
   * object, which is built from the view found under home_live_video_live_tag.
   */
  @NonNull
  public final LiveTagLayoutBinding homeLiveVideoLiveTag;

  @NonNull
  public final View homeLiveViewAllGamesSeparator;

  @NonNull
  public final View homeLiveViewBackgroundOverlay;

  /**
   * Only stores its arguments and does no null checks, because bind reaches this call only after
   * every lookup has returned a view. The parameter order matches the field order, so a new field
   * must go in the same position here and in the call in bind.
   */
  private HomeLiveLayoutBinding(@NonNull View rootView, @NonNull Barrier homeLiveBarrierBottom,
      @NonNull Barrier homeLiveBarrierBottomOfContent, @NonNull Barrier homeLiveBarrierTag,
      @NonNull Barrier homeLiveBarrierTop, @NonNull Barrier homeLiveBarrierTopOfContent,
      @NonNull View homeLiveBtnAllGames, @NonNull Group homeLiveBtnAllGamesGroup,
      @NonNull Carousel homeLiveCarousel, @NonNull ConstraintLayout homeLiveCtn,
      @NonNull ConstraintLayout homeLiveHeadlineCtn, @NonNull ImageView homeLiveImgAllGames,
      @NonNull ImageView homeLiveImgBackground, @NonNull ImageView homeLiveImgHeadline,
      @NonNull Group homeLivePenaltyScoreboardGroup, @NonNull ProgressBar homeLiveProgress,
      @NonNull ConstraintLayout homeLiveScoreboardCtn, @NonNull Group homeLiveScoreboardScoreGroup,
      @NonNull Guideline homeLiveStartGuideline, @NonNull TextView homeLiveTxtAllGames,
      @NonNull TextView homeLiveTxtEditorial, @NonNull TextView homeLiveTxtEventName,
      @NonNull TextView homeLiveTxtEventTimePeriod, @NonNull TextView homeLiveTxtGuestName,
      @NonNull TextView homeLiveTxtGuestPenalty, @NonNull TextView homeLiveTxtGuestScore,
      @NonNull TextView homeLiveTxtHeadline, @NonNull TextView homeLiveTxtHostName,
      @NonNull TextView homeLiveTxtHostPenalty, @NonNull TextView homeLiveTxtHostScore,
      @NonNull ImageView homeLiveTxtPlayButton, @NonNull LiveTagLayoutBinding homeLiveVideoLiveTag,
      @NonNull View homeLiveViewAllGamesSeparator, @NonNull View homeLiveViewBackgroundOverlay) {
    this.rootView = rootView;
    this.homeLiveBarrierBottom = homeLiveBarrierBottom;
    this.homeLiveBarrierBottomOfContent = homeLiveBarrierBottomOfContent;
    this.homeLiveBarrierTag = homeLiveBarrierTag;
    this.homeLiveBarrierTop = homeLiveBarrierTop;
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
    this.homeLiveViewBackgroundOverlay = homeLiveViewBackgroundOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact view passed to bind, so for a binding made by inflate this is the parent
    // that was given to inflate.
    return rootView;
  }

  /**
   * Inflates and binds in one step. The layout's content is attached to parent at once and parent
   * becomes the binding's root, so calling this twice on the same parent adds a second copy of
   * every view under it.
   */
  @NonNull
  public static HomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming parent before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, which is why no separate
    // addView call follows.
    inflater.inflate(R.layout.home_live_layout, parent);
    // Binding parent rather than using inflate's return value works because the lookups search
    // beneath parent, where the new views now sit.
    return bind(parent);
  }

  /**
   * Resolves every required view beneath rootView and builds the binding, or throws a
   * NullPointerException naming the first ID that has no view. Each lookup takes its result type
   * from the variable it is assigned to. A view of an unrelated class under one of these IDs
   * therefore causes a ClassCastException at that assignment, not the missing-ID error.
   */
  @NonNull
  public static HomeLiveLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is updated before each lookup, so after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it and skips the return below. Control
    // reaches the error path only when a view is missing, and the lookups after the failed one are
    // not attempted.
    missingId: {
      id = R.id.home_live_barrier_bottom;
      // findChildViewById searches the descendants of rootView, so rootView itself is not matched
      // even if it carries this ID.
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

      id = R.id.home_live_barrier_top;
      Barrier homeLiveBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveBarrierTop == null) {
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

      // Looked up as a plain View, because the live tag's inner structure is described by another
      // binding class; this view is then wrapped in that binding.
      id = R.id.home_live_video_live_tag;
      View liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }
      // The nested bind runs before the separator and overlay lookups, so anything
      // LiveTagLayoutBinding.bind throws leaves this method before those two IDs are checked.
      LiveTagLayoutBinding homeLiveVideoLiveTag = LiveTagLayoutBinding.bind(liveTagView);

      id = R.id.home_live_view_all_games_separator;
      View homeLiveViewAllGamesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveViewAllGamesSeparator == null) {
        break missingId;
      }

      id = R.id.home_live_view_background_overlay;
      View homeLiveViewBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeLiveViewBackgroundOverlay == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument here is non-null.
      return new HomeLiveLayoutBinding(rootView, homeLiveBarrierBottom,
          homeLiveBarrierBottomOfContent, homeLiveBarrierTag, homeLiveBarrierTop,
          homeLiveBarrierTopOfContent, homeLiveBtnAllGames, homeLiveBtnAllGamesGroup,
          homeLiveCarousel, homeLiveCtn, homeLiveHeadlineCtn, homeLiveImgAllGames,
          homeLiveImgBackground, homeLiveImgHeadline, homeLivePenaltyScoreboardGroup,
          homeLiveProgress, homeLiveScoreboardCtn, homeLiveScoreboardScoreGroup,
          homeLiveStartGuideline, homeLiveTxtAllGames, homeLiveTxtEditorial, homeLiveTxtEventName,
          homeLiveTxtEventTimePeriod, homeLiveTxtGuestName, homeLiveTxtGuestPenalty,
          homeLiveTxtGuestScore, homeLiveTxtHeadline, homeLiveTxtHostName, homeLiveTxtHostPenalty,
          homeLiveTxtHostScore, homeLiveTxtPlayButton, homeLiveVideoLiveTag,
          homeLiveViewAllGamesSeparator, homeLiveViewBackgroundOverlay);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // integer into its full resource name: if the carousel lookup failed, id is
    // R.id.home_live_carousel and the message ends with that entry's qualified name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a required view absent from the bound tree. Binding a view
    // from a different layout reaches this at the first ID in the sequence that it lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
