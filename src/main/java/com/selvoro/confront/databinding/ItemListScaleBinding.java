/*
 * Turns one inflated item_list_scale view tree into an object with a typed, final reference to
 * each view the layout must contain, so callers reach views through fields rather than repeated id
 * lookups. Calls run inflate(inflater), then inflate(inflater, parent, attachToParent), then
 * bind(root), then the private constructor; bind can also be called directly on a tree inflated
 * elsewhere. bind resolves every id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that resource, so a binding object exists only when
 * every view was found. The root must be a ConstraintLayout, because bind casts it and hands the
 * same object to both rootView and clItemScale.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

/**
 * Implements ViewBinding, so getRoot is the one member generic ViewBinding code can use; every
 * other view is reached through the public final fields, which are never reassigned after
 * construction.
 */
public final class ItemListScaleBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. It is private and read only
   * through getRoot, and it is the same object as clItemScale.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow helper found under cc_flow. ccFlowSub1 to ccFlowSub5 below are five more Flow helpers
   * with the same role for the numbered rows, and all six are looked up before the root cast in
   * bind.
   */
  @NonNull
  public final Flow ccFlow;

  @NonNull
  public final Flow ccFlowSub1;

  @NonNull
  public final Flow ccFlowSub2;

  @NonNull
  public final Flow ccFlowSub3;

  @NonNull
  public final Flow ccFlowSub4;

  @NonNull
  public final Flow ccFlowSub5;

  /**
   * Not found by id: bind assigns the root itself here, so clItemScale == getRoot() and any change
   * made through one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout clItemScale;

  /**
   * First of 30 text views: five move indices (1 to 5), each with one unsuffixed view and five
   * Substituted1 to Substituted5 variants. A caller filling row n with move m uses
   * icTxtTypeMove{m}Substituted{n}, for example icTxtTypeMove3Substituted2.
   */
  @NonNull
  public final TextView icTxtTypeMove1;

  @NonNull
  public final TextView icTxtTypeMove1Substituted1;

  @NonNull
  public final TextView icTxtTypeMove1Substituted2;

  @NonNull
  public final TextView icTxtTypeMove1Substituted3;

  @NonNull
  public final TextView icTxtTypeMove1Substituted4;

  @NonNull
  public final TextView icTxtTypeMove1Substituted5;

  @NonNull
  public final TextView icTxtTypeMove2;

  @NonNull
  public final TextView icTxtTypeMove2Substituted1;

  @NonNull
  public final TextView icTxtTypeMove2Substituted2;

  @NonNull
  public final TextView icTxtTypeMove2Substituted3;

  @NonNull
  public final TextView icTxtTypeMove2Substituted4;

  @NonNull
  public final TextView icTxtTypeMove2Substituted5;

  @NonNull
  public final TextView icTxtTypeMove3;

  @NonNull
  public final TextView icTxtTypeMove3Substituted1;

  @NonNull
  public final TextView icTxtTypeMove3Substituted2;

  @NonNull
  public final TextView icTxtTypeMove3Substituted3;

  @NonNull
  public final TextView icTxtTypeMove3Substituted4;

  @NonNull
  public final TextView icTxtTypeMove3Substituted5;

  @NonNull
  public final TextView icTxtTypeMove4;

  @NonNull
  public final TextView icTxtTypeMove4Substituted1;

  @NonNull
  public final TextView icTxtTypeMove4Substituted2;

  @NonNull
  public final TextView icTxtTypeMove4Substituted3;

  @NonNull
  public final TextView icTxtTypeMove4Substituted4;

  @NonNull
  public final TextView icTxtTypeMove4Substituted5;

  @NonNull
  public final TextView icTxtTypeMove5;

  @NonNull
  public final TextView icTxtTypeMove5Substituted1;

  @NonNull
  public final TextView icTxtTypeMove5Substituted2;

  @NonNull
  public final TextView icTxtTypeMove5Substituted3;

  @NonNull
  public final TextView icTxtTypeMove5Substituted4;

  @NonNull
  public final TextView icTxtTypeMove5Substituted5;

  /**
   * iconPlayerIn and the five ImageViews after it pair with iconPlayerOut and its five variants,
   * giving one in/out icon pair for the unsuffixed row and for each of rows 1 to 5.
   */
  @NonNull
  public final ImageView iconPlayerIn;

  @NonNull
  public final ImageView iconPlayerInSubstituted1;

  @NonNull
  public final ImageView iconPlayerInSubstituted2;

  @NonNull
  public final ImageView iconPlayerInSubstituted3;

  @NonNull
  public final ImageView iconPlayerInSubstituted4;

  @NonNull
  public final ImageView iconPlayerInSubstituted5;

  @NonNull
  public final ImageView iconPlayerOut;

  @NonNull
  public final ImageView iconPlayerOutSubstituted1;

  @NonNull
  public final ImageView iconPlayerOutSubstituted2;

  @NonNull
  public final ImageView iconPlayerOutSubstituted3;

  @NonNull
  public final ImageView iconPlayerOutSubstituted4;

  @NonNull
  public final ImageView iconPlayerOutSubstituted5;

  /**
   * One unsuffixed container and five numbered ones, Sub1 to Sub5, matching the six Flow helpers
   * above in count and numbering.
   */
  @NonNull
  public final LinearLayout llContainerIcons;

  @NonNull
  public final LinearLayout llContainerIconsSub1;

  @NonNull
  public final LinearLayout llContainerIconsSub2;

  @NonNull
  public final LinearLayout llContainerIconsSub3;

  @NonNull
  public final LinearLayout llContainerIconsSub4;

  @NonNull
  public final LinearLayout llContainerIconsSub5;

  /**
   * Unlike most view groups here, this one has only two numbered variants, Substituted1 and
   * Substituted2. Code that loops rows 1 to 5 has no field for rows 3 to 5 and must handle those
   * rows apart.
   */
  @NonNull
  public final LinearLayout llIconsSubstitution;

  @NonNull
  public final LinearLayout llIconsSubstitutionSubstituted1;

  @NonNull
  public final LinearLayout llIconsSubstitutionSubstituted2;

  /**
   * A single LinearLayout with no numbered variants.
   */
  @NonNull
  public final LinearLayout llLineUp;

  /**
   * Typed ConstraintLayout despite the ll prefix; bind assigns the lookup result straight to this
   * type, so the layout must declare a ConstraintLayout under ll_player_and_position or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPlayerAndPosition;

  /**
   * Numbered 1 to 5 only; no unsuffixed llSubstituted exists, unlike the text and icon groups.
   */
  @NonNull
  public final LinearLayout llSubstituted1;

  @NonNull
  public final LinearLayout llSubstituted2;

  @NonNull
  public final LinearLayout llSubstituted3;

  @NonNull
  public final LinearLayout llSubstituted4;

  @NonNull
  public final LinearLayout llSubstituted5;

  /**
   * Unsuffixed player name view plus five numbered variants, one for each of rows 1 to 5.
   */
  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerNameSubstituted1;

  @NonNull
  public final TextView txtPlayerNameSubstituted2;

  @NonNull
  public final TextView txtPlayerNameSubstituted3;

  @NonNull
  public final TextView txtPlayerNameSubstituted4;

  @NonNull
  public final TextView txtPlayerNameSubstituted5;

  /**
   * Same six-way split as txtPlayerName: one unsuffixed view and Substituted1 to Substituted5.
   */
  @NonNull
  public final TextView txtShirtNumberAndPosition;

  @NonNull
  public final TextView txtShirtNumberAndPositionSubstituted1;

  @NonNull
  public final TextView txtShirtNumberAndPositionSubstituted2;

  @NonNull
  public final TextView txtShirtNumberAndPositionSubstituted3;

  @NonNull
  public final TextView txtShirtNumberAndPositionSubstituted4;

  @NonNull
  public final TextView txtShirtNumberAndPositionSubstituted5;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share a type (dozens of
   * TextViews), so the argument order in bind must match this list exactly; swapping two of them
   * still compiles but puts each view in the wrong field.
   */
  private ItemListScaleBinding(@NonNull ConstraintLayout rootView, @NonNull Flow ccFlow,
      @NonNull Flow ccFlowSub1, @NonNull Flow ccFlowSub2, @NonNull Flow ccFlowSub3,
      @NonNull Flow ccFlowSub4, @NonNull Flow ccFlowSub5, @NonNull ConstraintLayout clItemScale,
      @NonNull TextView icTxtTypeMove1, @NonNull TextView icTxtTypeMove1Substituted1,
      @NonNull TextView icTxtTypeMove1Substituted2, @NonNull TextView icTxtTypeMove1Substituted3,
      @NonNull TextView icTxtTypeMove1Substituted4, @NonNull TextView icTxtTypeMove1Substituted5,
      @NonNull TextView icTxtTypeMove2, @NonNull TextView icTxtTypeMove2Substituted1,
      @NonNull TextView icTxtTypeMove2Substituted2, @NonNull TextView icTxtTypeMove2Substituted3,
      @NonNull TextView icTxtTypeMove2Substituted4, @NonNull TextView icTxtTypeMove2Substituted5,
      @NonNull TextView icTxtTypeMove3, @NonNull TextView icTxtTypeMove3Substituted1,
      @NonNull TextView icTxtTypeMove3Substituted2, @NonNull TextView icTxtTypeMove3Substituted3,
      @NonNull TextView icTxtTypeMove3Substituted4, @NonNull TextView icTxtTypeMove3Substituted5,
      @NonNull TextView icTxtTypeMove4, @NonNull TextView icTxtTypeMove4Substituted1,
      @NonNull TextView icTxtTypeMove4Substituted2, @NonNull TextView icTxtTypeMove4Substituted3,
      @NonNull TextView icTxtTypeMove4Substituted4, @NonNull TextView icTxtTypeMove4Substituted5,
      @NonNull TextView icTxtTypeMove5, @NonNull TextView icTxtTypeMove5Substituted1,
      @NonNull TextView icTxtTypeMove5Substituted2, @NonNull TextView icTxtTypeMove5Substituted3,
      @NonNull TextView icTxtTypeMove5Substituted4, @NonNull TextView icTxtTypeMove5Substituted5,
      @NonNull ImageView iconPlayerIn, @NonNull ImageView iconPlayerInSubstituted1,
      @NonNull ImageView iconPlayerInSubstituted2, @NonNull ImageView iconPlayerInSubstituted3,
      @NonNull ImageView iconPlayerInSubstituted4, @NonNull ImageView iconPlayerInSubstituted5,
      @NonNull ImageView iconPlayerOut, @NonNull ImageView iconPlayerOutSubstituted1,
      @NonNull ImageView iconPlayerOutSubstituted2, @NonNull ImageView iconPlayerOutSubstituted3,
      @NonNull ImageView iconPlayerOutSubstituted4, @NonNull ImageView iconPlayerOutSubstituted5,
      @NonNull LinearLayout llContainerIcons, @NonNull LinearLayout llContainerIconsSub1,
      @NonNull LinearLayout llContainerIconsSub2, @NonNull LinearLayout llContainerIconsSub3,
      @NonNull LinearLayout llContainerIconsSub4, @NonNull LinearLayout llContainerIconsSub5,
      @NonNull LinearLayout llIconsSubstitution,
      @NonNull LinearLayout llIconsSubstitutionSubstituted1,
      @NonNull LinearLayout llIconsSubstitutionSubstituted2, @NonNull LinearLayout llLineUp,
      @NonNull ConstraintLayout llPlayerAndPosition, @NonNull LinearLayout llSubstituted1,
      @NonNull LinearLayout llSubstituted2, @NonNull LinearLayout llSubstituted3,
      @NonNull LinearLayout llSubstituted4, @NonNull LinearLayout llSubstituted5,
      @NonNull TextView txtPlayerName, @NonNull TextView txtPlayerNameSubstituted1,
      @NonNull TextView txtPlayerNameSubstituted2, @NonNull TextView txtPlayerNameSubstituted3,
      @NonNull TextView txtPlayerNameSubstituted4, @NonNull TextView txtPlayerNameSubstituted5,
      @NonNull TextView txtShirtNumberAndPosition,
      @NonNull TextView txtShirtNumberAndPositionSubstituted1,
      @NonNull TextView txtShirtNumberAndPositionSubstituted2,
      @NonNull TextView txtShirtNumberAndPositionSubstituted3,
      @NonNull TextView txtShirtNumberAndPositionSubstituted4,
      @NonNull TextView txtShirtNumberAndPositionSubstituted5) {
    // Plain stores with no checks; the @NonNull marks are annotations only, and non-null values
    // are ensured by bind testing every lookup before it calls here.
    this.rootView = rootView;
    this.ccFlow = ccFlow;
    this.ccFlowSub1 = ccFlowSub1;
    this.ccFlowSub2 = ccFlowSub2;
    this.ccFlowSub3 = ccFlowSub3;
    this.ccFlowSub4 = ccFlowSub4;
    this.ccFlowSub5 = ccFlowSub5;
    this.clItemScale = clItemScale;
    this.icTxtTypeMove1 = icTxtTypeMove1;
    this.icTxtTypeMove1Substituted1 = icTxtTypeMove1Substituted1;
    this.icTxtTypeMove1Substituted2 = icTxtTypeMove1Substituted2;
    this.icTxtTypeMove1Substituted3 = icTxtTypeMove1Substituted3;
    this.icTxtTypeMove1Substituted4 = icTxtTypeMove1Substituted4;
    this.icTxtTypeMove1Substituted5 = icTxtTypeMove1Substituted5;
    this.icTxtTypeMove2 = icTxtTypeMove2;
    this.icTxtTypeMove2Substituted1 = icTxtTypeMove2Substituted1;
    this.icTxtTypeMove2Substituted2 = icTxtTypeMove2Substituted2;
    this.icTxtTypeMove2Substituted3 = icTxtTypeMove2Substituted3;
    this.icTxtTypeMove2Substituted4 = icTxtTypeMove2Substituted4;
    this.icTxtTypeMove2Substituted5 = icTxtTypeMove2Substituted5;
    this.icTxtTypeMove3 = icTxtTypeMove3;
    this.icTxtTypeMove3Substituted1 = icTxtTypeMove3Substituted1;
    this.icTxtTypeMove3Substituted2 = icTxtTypeMove3Substituted2;
    this.icTxtTypeMove3Substituted3 = icTxtTypeMove3Substituted3;
    this.icTxtTypeMove3Substituted4 = icTxtTypeMove3Substituted4;
    this.icTxtTypeMove3Substituted5 = icTxtTypeMove3Substituted5;
    this.icTxtTypeMove4 = icTxtTypeMove4;
    this.icTxtTypeMove4Substituted1 = icTxtTypeMove4Substituted1;
    this.icTxtTypeMove4Substituted2 = icTxtTypeMove4Substituted2;
    this.icTxtTypeMove4Substituted3 = icTxtTypeMove4Substituted3;
    this.icTxtTypeMove4Substituted4 = icTxtTypeMove4Substituted4;
    this.icTxtTypeMove4Substituted5 = icTxtTypeMove4Substituted5;
    this.icTxtTypeMove5 = icTxtTypeMove5;
    this.icTxtTypeMove5Substituted1 = icTxtTypeMove5Substituted1;
    this.icTxtTypeMove5Substituted2 = icTxtTypeMove5Substituted2;
    this.icTxtTypeMove5Substituted3 = icTxtTypeMove5Substituted3;
    this.icTxtTypeMove5Substituted4 = icTxtTypeMove5Substituted4;
    this.icTxtTypeMove5Substituted5 = icTxtTypeMove5Substituted5;
    this.iconPlayerIn = iconPlayerIn;
    this.iconPlayerInSubstituted1 = iconPlayerInSubstituted1;
    this.iconPlayerInSubstituted2 = iconPlayerInSubstituted2;
    this.iconPlayerInSubstituted3 = iconPlayerInSubstituted3;
    this.iconPlayerInSubstituted4 = iconPlayerInSubstituted4;
    this.iconPlayerInSubstituted5 = iconPlayerInSubstituted5;
    this.iconPlayerOut = iconPlayerOut;
    this.iconPlayerOutSubstituted1 = iconPlayerOutSubstituted1;
    this.iconPlayerOutSubstituted2 = iconPlayerOutSubstituted2;
    this.iconPlayerOutSubstituted3 = iconPlayerOutSubstituted3;
    this.iconPlayerOutSubstituted4 = iconPlayerOutSubstituted4;
    this.iconPlayerOutSubstituted5 = iconPlayerOutSubstituted5;
    this.llContainerIcons = llContainerIcons;
    this.llContainerIconsSub1 = llContainerIconsSub1;
    this.llContainerIconsSub2 = llContainerIconsSub2;
    this.llContainerIconsSub3 = llContainerIconsSub3;
    this.llContainerIconsSub4 = llContainerIconsSub4;
    this.llContainerIconsSub5 = llContainerIconsSub5;
    this.llIconsSubstitution = llIconsSubstitution;
    this.llIconsSubstitutionSubstituted1 = llIconsSubstitutionSubstituted1;
    this.llIconsSubstitutionSubstituted2 = llIconsSubstitutionSubstituted2;
    this.llLineUp = llLineUp;
    this.llPlayerAndPosition = llPlayerAndPosition;
    this.llSubstituted1 = llSubstituted1;
    this.llSubstituted2 = llSubstituted2;
    this.llSubstituted3 = llSubstituted3;
    this.llSubstituted4 = llSubstituted4;
    this.llSubstituted5 = llSubstituted5;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNameSubstituted1 = txtPlayerNameSubstituted1;
    this.txtPlayerNameSubstituted2 = txtPlayerNameSubstituted2;
    this.txtPlayerNameSubstituted3 = txtPlayerNameSubstituted3;
    this.txtPlayerNameSubstituted4 = txtPlayerNameSubstituted4;
    this.txtPlayerNameSubstituted5 = txtPlayerNameSubstituted5;
    this.txtShirtNumberAndPosition = txtShirtNumberAndPosition;
    this.txtShirtNumberAndPositionSubstituted1 = txtShirtNumberAndPositionSubstituted1;
    this.txtShirtNumberAndPositionSubstituted2 = txtShirtNumberAndPositionSubstituted2;
    this.txtShirtNumberAndPositionSubstituted3 = txtShirtNumberAndPositionSubstituted3;
    this.txtShirtNumberAndPositionSubstituted4 = txtShirtNumberAndPositionSubstituted4;
    this.txtShirtNumberAndPositionSubstituted5 = txtShirtNumberAndPositionSubstituted5;
  }

  /**
   * Returns the view handed to bind, typed as ConstraintLayout, which narrows the View return type
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree stays detached. With no parent, LayoutInflater
   * cannot build layout params for the root, so the root's layout_ attributes are not applied
   * until it is added to a parent.
   */
  @NonNull
  public static ItemListScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView. When false, parent is only used to build the root's layout params.
   */
  @NonNull
  public static ItemListScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then cast and search the wrong view. Attaching is done in
    // the next step instead.
    View root = inflater.inflate(R.layout.item_list_scale, parent, false);
    // The root is added only after inflation has completed, so the root that bind receives is the
    // inflated layout itself whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching does not change the root's children, so the lookups in bind find the same views in
    // either case.
    return bind(root);
  }

  /**
   * Works on any tree of this layout, whether it came from inflate or from elsewhere. On success
   * every field is filled. If the root is not a ConstraintLayout, the six Flow lookups still run
   * and then the cast below throws ClassCastException before any other lookup.
   */
  @NonNull
  public static ItemListScaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps to just after this block, to the exception code. When the block finishes
    // normally it has already returned, so the code after it runs only on failure.
    missingId: {
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. For example, if cc_flow and cc_flow_sub1 to cc_flow_sub2 are found but
      // cc_flow_sub3 is not, id is left as R.id.cc_flow_sub3, the break fires, and none of the
      // later ids are searched.
      id = R.id.cc_flow;
      Flow ccFlow = ViewBindings.findChildViewById(rootView, id);
      if (ccFlow == null) {
        break missingId;
      }

      id = R.id.cc_flow_sub1;
      Flow ccFlowSub1 = ViewBindings.findChildViewById(rootView, id);
      if (ccFlowSub1 == null) {
        break missingId;
      }

      id = R.id.cc_flow_sub2;
      Flow ccFlowSub2 = ViewBindings.findChildViewById(rootView, id);
      if (ccFlowSub2 == null) {
        break missingId;
      }

      id = R.id.cc_flow_sub3;
      Flow ccFlowSub3 = ViewBindings.findChildViewById(rootView, id);
      if (ccFlowSub3 == null) {
        break missingId;
      }

      id = R.id.cc_flow_sub4;
      Flow ccFlowSub4 = ViewBindings.findChildViewById(rootView, id);
      if (ccFlowSub4 == null) {
        break missingId;
      }

      id = R.id.cc_flow_sub5;
      Flow ccFlowSub5 = ViewBindings.findChildViewById(rootView, id);
      if (ccFlowSub5 == null) {
        break missingId;
      }

      // The only view not looked up: the root is cast and used as clItemScale. This is where a
      // tree whose root is not a ConstraintLayout fails.
      ConstraintLayout clItemScale = (ConstraintLayout) rootView;

      // The 30 move text views are checked by move index first, then by row: move1 then its
      // Substituted1 to 5, then move2 and so on. If several are missing, the one named in the
      // exception is the first missing one in this order.
      id = R.id.ic_txt_type_move1;
      TextView icTxtTypeMove1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move1_substituted1;
      TextView icTxtTypeMove1Substituted1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1Substituted1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move1_substituted2;
      TextView icTxtTypeMove1Substituted2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1Substituted2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move1_substituted3;
      TextView icTxtTypeMove1Substituted3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1Substituted3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move1_substituted4;
      TextView icTxtTypeMove1Substituted4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1Substituted4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move1_substituted5;
      TextView icTxtTypeMove1Substituted5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove1Substituted5 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2;
      TextView icTxtTypeMove2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2_substituted1;
      TextView icTxtTypeMove2Substituted1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2Substituted1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2_substituted2;
      TextView icTxtTypeMove2Substituted2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2Substituted2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2_substituted3;
      TextView icTxtTypeMove2Substituted3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2Substituted3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2_substituted4;
      TextView icTxtTypeMove2Substituted4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2Substituted4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move2_substituted5;
      TextView icTxtTypeMove2Substituted5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove2Substituted5 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3;
      TextView icTxtTypeMove3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3_substituted1;
      TextView icTxtTypeMove3Substituted1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3Substituted1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3_substituted2;
      TextView icTxtTypeMove3Substituted2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3Substituted2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3_substituted3;
      TextView icTxtTypeMove3Substituted3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3Substituted3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3_substituted4;
      TextView icTxtTypeMove3Substituted4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3Substituted4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move3_substituted5;
      TextView icTxtTypeMove3Substituted5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove3Substituted5 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4;
      TextView icTxtTypeMove4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4_substituted1;
      TextView icTxtTypeMove4Substituted1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4Substituted1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4_substituted2;
      TextView icTxtTypeMove4Substituted2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4Substituted2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4_substituted3;
      TextView icTxtTypeMove4Substituted3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4Substituted3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4_substituted4;
      TextView icTxtTypeMove4Substituted4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4Substituted4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move4_substituted5;
      TextView icTxtTypeMove4Substituted5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove4Substituted5 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5;
      TextView icTxtTypeMove5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5_substituted1;
      TextView icTxtTypeMove5Substituted1 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5Substituted1 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5_substituted2;
      TextView icTxtTypeMove5Substituted2 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5Substituted2 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5_substituted3;
      TextView icTxtTypeMove5Substituted3 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5Substituted3 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5_substituted4;
      TextView icTxtTypeMove5Substituted4 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5Substituted4 == null) {
        break missingId;
      }

      id = R.id.ic_txt_type_move5_substituted5;
      TextView icTxtTypeMove5Substituted5 = ViewBindings.findChildViewById(rootView, id);
      if (icTxtTypeMove5Substituted5 == null) {
        break missingId;
      }

      // Ids in this group mix camelCase with an underscore suffix (iconPlayerIn_substituted1); the
      // field names drop the underscore and capitalize the suffix.
      id = R.id.iconPlayerIn;
      ImageView iconPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerIn == null) {
        break missingId;
      }

      id = R.id.iconPlayerIn_substituted1;
      ImageView iconPlayerInSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerInSubstituted1 == null) {
        break missingId;
      }

      id = R.id.iconPlayerIn_substituted2;
      ImageView iconPlayerInSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerInSubstituted2 == null) {
        break missingId;
      }

      id = R.id.iconPlayerIn_substituted3;
      ImageView iconPlayerInSubstituted3 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerInSubstituted3 == null) {
        break missingId;
      }

      id = R.id.iconPlayerIn_substituted4;
      ImageView iconPlayerInSubstituted4 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerInSubstituted4 == null) {
        break missingId;
      }

      id = R.id.iconPlayerIn_substituted5;
      ImageView iconPlayerInSubstituted5 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerInSubstituted5 == null) {
        break missingId;
      }

      // The out icons are looked up only after all six in icons have been found, so a layout
      // missing one of each reports the in icon.
      id = R.id.iconPlayerOut;
      ImageView iconPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOut == null) {
        break missingId;
      }

      id = R.id.iconPlayerOut_substituted1;
      ImageView iconPlayerOutSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOutSubstituted1 == null) {
        break missingId;
      }

      id = R.id.iconPlayerOut_substituted2;
      ImageView iconPlayerOutSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOutSubstituted2 == null) {
        break missingId;
      }

      id = R.id.iconPlayerOut_substituted3;
      ImageView iconPlayerOutSubstituted3 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOutSubstituted3 == null) {
        break missingId;
      }

      id = R.id.iconPlayerOut_substituted4;
      ImageView iconPlayerOutSubstituted4 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOutSubstituted4 == null) {
        break missingId;
      }

      id = R.id.iconPlayerOut_substituted5;
      ImageView iconPlayerOutSubstituted5 = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayerOutSubstituted5 == null) {
        break missingId;
      }

      // Container lookups for the unsuffixed row and rows 1 to 5, in the same order as the Flow
      // helpers.
      id = R.id.ll_container_icons;
      LinearLayout llContainerIcons = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIcons == null) {
        break missingId;
      }

      id = R.id.ll_container_icons_sub1;
      LinearLayout llContainerIconsSub1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIconsSub1 == null) {
        break missingId;
      }

      id = R.id.ll_container_icons_sub2;
      LinearLayout llContainerIconsSub2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIconsSub2 == null) {
        break missingId;
      }

      id = R.id.ll_container_icons_sub3;
      LinearLayout llContainerIconsSub3 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIconsSub3 == null) {
        break missingId;
      }

      id = R.id.ll_container_icons_sub4;
      LinearLayout llContainerIconsSub4 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIconsSub4 == null) {
        break missingId;
      }

      id = R.id.ll_container_icons_sub5;
      LinearLayout llContainerIconsSub5 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIconsSub5 == null) {
        break missingId;
      }

      // Three lookups only: the unsuffixed view and its substituted1 and substituted2 variants,
      // matching the three fields.
      id = R.id.ll_icons_substitution;
      LinearLayout llIconsSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (llIconsSubstitution == null) {
        break missingId;
      }

      id = R.id.ll_icons_substitution_substituted1;
      LinearLayout llIconsSubstitutionSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (llIconsSubstitutionSubstituted1 == null) {
        break missingId;
      }

      id = R.id.ll_icons_substitution_substituted2;
      LinearLayout llIconsSubstitutionSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (llIconsSubstitutionSubstituted2 == null) {
        break missingId;
      }

      id = R.id.ll_line_up;
      LinearLayout llLineUp = ViewBindings.findChildViewById(rootView, id);
      if (llLineUp == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout variable; since the lookup's return type is
      // inferred from that target, a view of another type under this id throws ClassCastException
      // here instead of returning null.
      id = R.id.ll_player_and_position;
      ConstraintLayout llPlayerAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerAndPosition == null) {
        break missingId;
      }

      // Only numbered ids 1 to 5 are looked up for this group; there is no unsuffixed
      // ll_substituted lookup.
      id = R.id.ll_substituted1;
      LinearLayout llSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituted1 == null) {
        break missingId;
      }

      id = R.id.ll_substituted2;
      LinearLayout llSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituted2 == null) {
        break missingId;
      }

      id = R.id.ll_substituted3;
      LinearLayout llSubstituted3 = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituted3 == null) {
        break missingId;
      }

      id = R.id.ll_substituted4;
      LinearLayout llSubstituted4 = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituted4 == null) {
        break missingId;
      }

      id = R.id.ll_substituted5;
      LinearLayout llSubstituted5 = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituted5 == null) {
        break missingId;
      }

      // Player name views: unsuffixed first, then rows 1 to 5.
      id = R.id.txt_player_name;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txt_player_name_substituted1;
      TextView txtPlayerNameSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameSubstituted1 == null) {
        break missingId;
      }

      id = R.id.txt_player_name_substituted2;
      TextView txtPlayerNameSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameSubstituted2 == null) {
        break missingId;
      }

      id = R.id.txt_player_name_substituted3;
      TextView txtPlayerNameSubstituted3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameSubstituted3 == null) {
        break missingId;
      }

      id = R.id.txt_player_name_substituted4;
      TextView txtPlayerNameSubstituted4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameSubstituted4 == null) {
        break missingId;
      }

      id = R.id.txt_player_name_substituted5;
      TextView txtPlayerNameSubstituted5 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNameSubstituted5 == null) {
        break missingId;
      }

      // Shirt-number-and-position views follow the same order as the player name views.
      id = R.id.txt_shirt_number_and_position;
      TextView txtShirtNumberAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPosition == null) {
        break missingId;
      }

      id = R.id.txt_shirt_number_and_position_substituted1;
      TextView txtShirtNumberAndPositionSubstituted1 = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPositionSubstituted1 == null) {
        break missingId;
      }

      id = R.id.txt_shirt_number_and_position_substituted2;
      TextView txtShirtNumberAndPositionSubstituted2 = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPositionSubstituted2 == null) {
        break missingId;
      }

      id = R.id.txt_shirt_number_and_position_substituted3;
      TextView txtShirtNumberAndPositionSubstituted3 = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPositionSubstituted3 == null) {
        break missingId;
      }

      id = R.id.txt_shirt_number_and_position_substituted4;
      TextView txtShirtNumberAndPositionSubstituted4 = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPositionSubstituted4 == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view exists with the expected type,
      // and the constructor call below cannot receive a null.
      id = R.id.txt_shirt_number_and_position_substituted5;
      TextView txtShirtNumberAndPositionSubstituted5 = ViewBindings.findChildViewById(rootView, id);
      if (txtShirtNumberAndPositionSubstituted5 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; clItemScale holds that same object, so the
      // binding keeps two references to a single root view.
      return new ItemListScaleBinding((ConstraintLayout) rootView, ccFlow, ccFlowSub1, ccFlowSub2,
          ccFlowSub3, ccFlowSub4, ccFlowSub5, clItemScale, icTxtTypeMove1,
          icTxtTypeMove1Substituted1, icTxtTypeMove1Substituted2, icTxtTypeMove1Substituted3,
          icTxtTypeMove1Substituted4, icTxtTypeMove1Substituted5, icTxtTypeMove2,
          icTxtTypeMove2Substituted1, icTxtTypeMove2Substituted2, icTxtTypeMove2Substituted3,
          icTxtTypeMove2Substituted4, icTxtTypeMove2Substituted5, icTxtTypeMove3,
          icTxtTypeMove3Substituted1, icTxtTypeMove3Substituted2, icTxtTypeMove3Substituted3,
          icTxtTypeMove3Substituted4, icTxtTypeMove3Substituted5, icTxtTypeMove4,
          icTxtTypeMove4Substituted1, icTxtTypeMove4Substituted2, icTxtTypeMove4Substituted3,
          icTxtTypeMove4Substituted4, icTxtTypeMove4Substituted5, icTxtTypeMove5,
          icTxtTypeMove5Substituted1, icTxtTypeMove5Substituted2, icTxtTypeMove5Substituted3,
          icTxtTypeMove5Substituted4, icTxtTypeMove5Substituted5, iconPlayerIn,
          iconPlayerInSubstituted1, iconPlayerInSubstituted2, iconPlayerInSubstituted3,
          iconPlayerInSubstituted4, iconPlayerInSubstituted5, iconPlayerOut,
          iconPlayerOutSubstituted1, iconPlayerOutSubstituted2, iconPlayerOutSubstituted3,
          iconPlayerOutSubstituted4, iconPlayerOutSubstituted5, llContainerIcons,
          llContainerIconsSub1, llContainerIconsSub2, llContainerIconsSub3, llContainerIconsSub4,
          llContainerIconsSub5, llIconsSubstitution, llIconsSubstitutionSubstituted1,
          llIconsSubstitutionSubstituted2, llLineUp, llPlayerAndPosition, llSubstituted1,
          llSubstituted2, llSubstituted3, llSubstituted4, llSubstituted5, txtPlayerName,
          txtPlayerNameSubstituted1, txtPlayerNameSubstituted2, txtPlayerNameSubstituted3,
          txtPlayerNameSubstituted4, txtPlayerNameSubstituted5, txtShirtNumberAndPosition,
          txtShirtNumberAndPositionSubstituted1, txtShirtNumberAndPositionSubstituted2,
          txtShirtNumberAndPositionSubstituted3, txtShirtNumberAndPositionSubstituted4,
          txtShirtNumberAndPositionSubstituted5);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, so the message names the view, for example one ending in
    // id/cc_flow_sub3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding; nothing in
    // this class catches it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
