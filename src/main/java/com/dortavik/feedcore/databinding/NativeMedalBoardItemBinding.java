/*
 * Binds the native_medal_board_item layout, whose ConstraintLayout root holds a flag image,
 * position, name, gold, silver, bronze and total texts, a guideline and a plain highlight view.
 * inflate builds the tree and hands it to bind. bind looks up all nine children by id in a fixed
 * order and throws naming the first one absent. Only when all nine are found is the binding built,
 * with every field final and non-null.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class NativeMedalBoardItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ConstraintLayout type, narrowing the View return
   * type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up like any other child, so removing it from the layout makes bind
   * throw even though it is only a positioning aid.
   */
  @NonNull
  public final Guideline guideHalfMedalBoardItem;

  @NonNull
  public final AppCompatImageView nativeBoardMedalCountryFlag;

  /**
   * Typed as plain View, so only base View operations such as visibility or background are
   * available through this field without a cast.
   */
  @NonNull
  public final View nativeMedalBoardBrazilHighlight;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryMedalBronze;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryMedalGold;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryMedalSilver;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryName;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryPosition;

  @NonNull
  public final AppCompatTextView nativeMedalBoardCountryTotalMedal;

  private NativeMedalBoardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideHalfMedalBoardItem,
      @NonNull AppCompatImageView nativeBoardMedalCountryFlag,
      @NonNull View nativeMedalBoardBrazilHighlight,
      @NonNull AppCompatTextView nativeMedalBoardCountryMedalBronze,
      @NonNull AppCompatTextView nativeMedalBoardCountryMedalGold,
      @NonNull AppCompatTextView nativeMedalBoardCountryMedalSilver,
      @NonNull AppCompatTextView nativeMedalBoardCountryName,
      @NonNull AppCompatTextView nativeMedalBoardCountryPosition,
      @NonNull AppCompatTextView nativeMedalBoardCountryTotalMedal) {
    this.rootView = rootView;
    this.guideHalfMedalBoardItem = guideHalfMedalBoardItem;
    this.nativeBoardMedalCountryFlag = nativeBoardMedalCountryFlag;
    this.nativeMedalBoardBrazilHighlight = nativeMedalBoardBrazilHighlight;
    this.nativeMedalBoardCountryMedalBronze = nativeMedalBoardCountryMedalBronze;
    this.nativeMedalBoardCountryMedalGold = nativeMedalBoardCountryMedalGold;
    this.nativeMedalBoardCountryMedalSilver = nativeMedalBoardCountryMedalSilver;
    this.nativeMedalBoardCountryName = nativeMedalBoardCountryName;
    this.nativeMedalBoardCountryPosition = nativeMedalBoardCountryPosition;
    this.nativeMedalBoardCountryTotalMedal = nativeMedalBoardCountryTotalMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMedalBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMedalBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive the root's layout params. Attaching is done below through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.native_medal_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMedalBoardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is guideline, flag, highlight, then bronze, gold, silver, name, position and
    // total. id is reassigned before each lookup, so a break carries the failing one.
    missingId: {
      id = R.id.guide_half_medal_board_item;
      Guideline guideHalfMedalBoardItem = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfMedalBoardItem == null) {
        break missingId;
      }

      id = R.id.native_board_medal_country_flag;
      // The result is assigned to AppCompatImageView without a type check. A child with this id
      // but of another type therefore fails with ClassCastException rather than the missing-view
      // error.
      AppCompatImageView nativeBoardMedalCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (nativeBoardMedalCountryFlag == null) {
        break missingId;
      }

      id = R.id.native_medal_board_brazil_highlight;
      View nativeMedalBoardBrazilHighlight = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardBrazilHighlight == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_medal_bronze;
      AppCompatTextView nativeMedalBoardCountryMedalBronze = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryMedalBronze == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_medal_gold;
      AppCompatTextView nativeMedalBoardCountryMedalGold = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryMedalGold == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_medal_silver;
      AppCompatTextView nativeMedalBoardCountryMedalSilver = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryMedalSilver == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_name;
      AppCompatTextView nativeMedalBoardCountryName = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryName == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_position;
      AppCompatTextView nativeMedalBoardCountryPosition = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryPosition == null) {
        break missingId;
      }

      id = R.id.native_medal_board_country_total_medal;
      AppCompatTextView nativeMedalBoardCountryTotalMedal = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedalBoardCountryTotalMedal == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all nine lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new NativeMedalBoardItemBinding((ConstraintLayout) rootView, guideHalfMedalBoardItem,
          nativeBoardMedalCountryFlag, nativeMedalBoardBrazilHighlight,
          nativeMedalBoardCountryMedalBronze, nativeMedalBoardCountryMedalGold,
          nativeMedalBoardCountryMedalSilver, nativeMedalBoardCountryName,
          nativeMedalBoardCountryPosition, nativeMedalBoardCountryTotalMedal);
    }
    // Example: with gold and total both absent, the checks stop at
    // native_medal_board_country_medal_gold and only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
