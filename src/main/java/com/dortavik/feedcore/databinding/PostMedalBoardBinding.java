/*
 * Holds typed references to the root and fourteen named child views of the post_medal_board
 * layout, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind can also be called directly on a view that is already
 * inflated. It looks up each child by id in a fixed order and passes all of them to the private
 * constructor. The instance keeps only final references, so it reflects the views found when bind
 * ran. A missing child stops binding with a NullPointerException that names that view's resource.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostMedalBoardBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; it is kept private and exposed
   * through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideHalfMedalBoard;

  @NonNull
  public final AppCompatTextView nativeFullMedalBoard;

  @NonNull
  public final AppCompatImageView nativeMedalBoardChevron;

  @NonNull
  public final LinearLayoutCompat nativeMedalBoardClickContainer;

  @NonNull
  public final View nativeMedalBoardContainerDivider;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryTitle;

  @NonNull
  public final AppCompatTextView nativeMedalBoardHashtag;

  @NonNull
  public final AppCompatTextView nativeMedalBoardTitle;

  @NonNull
  public final View nativeMedalBoardTitleDivider;

  @NonNull
  public final AppCompatImageView nativeOlympicsIcon;

  @NonNull
  public final AppCompatImageView nativeOlympicsMedalBronze;

  @NonNull
  public final AppCompatImageView nativeOlympicsMedalGold;

  @NonNull
  public final AppCompatImageView nativeOlympicsMedalSilver;

  @NonNull
  public final RecyclerView nativeRvMedalBoard;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * was found; it stores the references without checking them again.
   */
  private PostMedalBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideHalfMedalBoard, @NonNull AppCompatTextView nativeFullMedalBoard,
      @NonNull AppCompatImageView nativeMedalBoardChevron,
      @NonNull LinearLayoutCompat nativeMedalBoardClickContainer,
      @NonNull View nativeMedalBoardContainerDivider,
      @NonNull AppCompatTextView nativeMedalBoardCountryTitle,
      @NonNull AppCompatTextView nativeMedalBoardHashtag,
      @NonNull AppCompatTextView nativeMedalBoardTitle,
      @NonNull View nativeMedalBoardTitleDivider, @NonNull AppCompatImageView nativeOlympicsIcon,
      @NonNull AppCompatImageView nativeOlympicsMedalBronze,
      @NonNull AppCompatImageView nativeOlympicsMedalGold,
      @NonNull AppCompatImageView nativeOlympicsMedalSilver,
      @NonNull RecyclerView nativeRvMedalBoard) {
    this.rootView = rootView;
    this.guideHalfMedalBoard = guideHalfMedalBoard;
    this.nativeFullMedalBoard = nativeFullMedalBoard;
    this.nativeMedalBoardChevron = nativeMedalBoardChevron;
    this.nativeMedalBoardClickContainer = nativeMedalBoardClickContainer;
    this.nativeMedalBoardContainerDivider = nativeMedalBoardContainerDivider;
    this.nativeMedalBoardCountryTitle = nativeMedalBoardCountryTitle;
    this.nativeMedalBoardHashtag = nativeMedalBoardHashtag;
    this.nativeMedalBoardTitle = nativeMedalBoardTitle;
    this.nativeMedalBoardTitleDivider = nativeMedalBoardTitleDivider;
    this.nativeOlympicsIcon = nativeOlympicsIcon;
    this.nativeOlympicsMedalBronze = nativeOlympicsMedalBronze;
    this.nativeOlympicsMedalGold = nativeOlympicsMedalGold;
    this.nativeOlympicsMedalSilver = nativeOlympicsMedalSilver;
    this.nativeRvMedalBoard = nativeRvMedalBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * params from, and the view is not attached anywhere.
   */
  @NonNull
  public static PostMedalBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so the root receives layout params made
   * for that parent's type, then attaches it explicitly with addView only when asked; parent must
   * be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PostMedalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_medal_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; lookups run in the order written and the first
   * absent id ends the block, so later views are never checked.
   */
  @NonNull
  public static PostMedalBoardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    // A failed lookup breaks out of this block to the error path below, so reaching the return
    // means all fourteen were found; the label shares its name with the String below without
    // clashing, since labels have their own namespace.
    missingId: {
      id = R.id.guide_half_medal_board;
      // findChildViewById returns null rather than throwing when the id is absent, and its type is
      // inferred as Guideline here, so a view of another class under that id fails with
      // ClassCastException at this assignment.
      Guideline guideHalfMedalBoard = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfMedalBoard == null) {
        break missingId;
      }

      id = R.id.native_full_medal_board;
      AppCompatTextView nativeFullMedalBoard = ViewBindings.findChildViewById(rootView, id);
      if (nativeFullMedalBoard == null) {
        break missingId;
      }

      id = R.id.native_medal_board_chevron;
      AppCompatImageView nativeMedalBoardChevron = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardChevron == null) {
        break missingId;
      }

      id = R.id.native_medal_board_click_container;
      LinearLayoutCompat nativeMedalBoardClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardClickContainer == null) {
        break missingId;
      }

      id = R.id.native_medal_board_container_divider;
      View nativeMedalBoardContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardContainerDivider == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_title;
      AppCompatTextView nativeMedalBoardCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryTitle == null) {
        break missingId;
      }

      id = R.id.native_medal_board_hashtag;
      AppCompatTextView nativeMedalBoardHashtag = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardHashtag == null) {
        break missingId;
      }

      id = R.id.native_medal_board_title;
      AppCompatTextView nativeMedalBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardTitle == null) {
        break missingId;
      }

      id = R.id.native_medal_board_title_divider;
      View nativeMedalBoardTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardTitleDivider == null) {
        break missingId;
      }

      id = R.id.native_olympics_icon;
      AppCompatImageView nativeOlympicsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeOlympicsIcon == null) {
        break missingId;
      }

      id = R.id.native_olympics_medal_bronze;
      AppCompatImageView nativeOlympicsMedalBronze = ViewBindings.findChildViewById(rootView, id);
      if (nativeOlympicsMedalBronze == null) {
        break missingId;
      }

      id = R.id.native_olympics_medal_gold;
      AppCompatImageView nativeOlympicsMedalGold = ViewBindings.findChildViewById(rootView, id);
      if (nativeOlympicsMedalGold == null) {
        break missingId;
      }

      id = R.id.native_olympics_medal_silver;
      AppCompatImageView nativeOlympicsMedalSilver = ViewBindings.findChildViewById(rootView, id);
      if (nativeOlympicsMedalSilver == null) {
        break missingId;
      }

      id = R.id.native_rv_medal_board;
      RecyclerView nativeRvMedalBoard = ViewBindings.findChildViewById(rootView, id);
      if (nativeRvMedalBoard == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new PostMedalBoardBinding((ConstraintLayout) rootView, guideHalfMedalBoard,
          nativeFullMedalBoard, nativeMedalBoardChevron, nativeMedalBoardClickContainer,
          nativeMedalBoardContainerDivider, nativeMedalBoardCountryTitle, nativeMedalBoardHashtag,
          nativeMedalBoardTitle, nativeMedalBoardTitleDivider, nativeOlympicsIcon,
          nativeOlympicsMedalBronze, nativeOlympicsMedalGold, nativeOlympicsMedalSilver,
          nativeRvMedalBoard);
    }
    // Turns the int id of the failed lookup into its resource name; for example, if the chevron
    // lookup failed, the message ends with id/native_medal_board_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
