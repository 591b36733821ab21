/*
 * Gives typed access to the views of the item_tr_default_move_during layout, whose root must be a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * every required child by resource id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming its id. When every child is found, bind hands them to the
 * private constructor, so each instance holds non-null references, including a nested
 * ViewSubstitutionBinding and the root itself under two fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTrDefaultMoveDuringBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object stored in
   * cvItemTrMove.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ballGoal;

  @NonNull
  public final ConstraintLayout clItemTrMove;

  @NonNull
  public final ConstraintLayout containerItemTrMove;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same
   * CardView as rootView.
   */
  @NonNull
  public final CardView cvItemTrMove;

  @NonNull
  public final TextView itemTrMoment;

  @NonNull
  public final ImageView itemTrMoveTypeIcon;

  @NonNull
  public final ImageView itemTrMoveTypeSubstitutionIcon;

  @NonNull
  public final TextView itemTrPeriod;

  @NonNull
  public final CircleImageView itemTrPlayerImage;

  @NonNull
  public final RecyclerView itemTrRecycler;

  @NonNull
  public final ImageView itemTrTeamImage;

  @NonNull
  public final ImageView itemTrTeamWithoutPlayerImagem;

  @NonNull
  public final TextView itemTrTitle;

  @NonNull
  public final View itemTrTop;

  @NonNull
  public final View itemTrTopMarginSmall;

  @NonNull
  public final ImageView itemTrTypeImageImportantMove;

  /**
   * A binding rather than a view; it wraps the child found under item_view_substitution, so that
   * sub-layout's views are reached through it.
   */
  @NonNull
  public final ViewSubstitutionBinding itemViewSubstitution;

  @NonNull
  public final LinearLayout llCardHeader;

  @NonNull
  public final LinearLayout llPlayerAndTeam;

  @NonNull
  public final TextView txtNamePlayerOrTeam;

  @NonNull
  public final TextView txtPlayerPosition;

  /**
   * Only bind calls this constructor, after every child lookup has succeeded; it just stores the
   * references.
   */
  private ItemTrDefaultMoveDuringBinding(@NonNull CardView rootView,
      @NonNull ImageView ballGoal, @NonNull ConstraintLayout clItemTrMove,
      @NonNull ConstraintLayout containerItemTrMove, @NonNull CardView cvItemTrMove,
      @NonNull TextView itemTrMoment, @NonNull ImageView itemTrMoveTypeIcon,
      @NonNull ImageView itemTrMoveTypeSubstitutionIcon, @NonNull TextView itemTrPeriod,
      @NonNull CircleImageView itemTrPlayerImage, @NonNull RecyclerView itemTrRecycler,
      @NonNull ImageView itemTrTeamImage, @NonNull ImageView itemTrTeamWithoutPlayerImagem,
      @NonNull TextView itemTrTitle, @NonNull View itemTrTop, @NonNull View itemTrTopMarginSmall,
      @NonNull ImageView itemTrTypeImageImportantMove,
      @NonNull ViewSubstitutionBinding itemViewSubstitution, @NonNull LinearLayout llCardHeader,
      @NonNull LinearLayout llPlayerAndTeam, @NonNull TextView txtNamePlayerOrTeam,
      @NonNull TextView txtPlayerPosition) {
    this.rootView = rootView;
    this.ballGoal = ballGoal;
    this.clItemTrMove = clItemTrMove;
    this.containerItemTrMove = containerItemTrMove;
    this.cvItemTrMove = cvItemTrMove;
    this.itemTrMoment = itemTrMoment;
    this.itemTrMoveTypeIcon = itemTrMoveTypeIcon;
    this.itemTrMoveTypeSubstitutionIcon = itemTrMoveTypeSubstitutionIcon;
    this.itemTrPeriod = itemTrPeriod;
    this.itemTrPlayerImage = itemTrPlayerImage;
    this.itemTrRecycler = itemTrRecycler;
    this.itemTrTeamImage = itemTrTeamImage;
    this.itemTrTeamWithoutPlayerImagem = itemTrTeamWithoutPlayerImagem;
    this.itemTrTitle = itemTrTitle;
    this.itemTrTop = itemTrTop;
    this.itemTrTopMarginSmall = itemTrTopMarginSmall;
    this.itemTrTypeImageImportantMove = itemTrTypeImageImportantMove;
    this.itemViewSubstitution = itemViewSubstitution;
    this.llCardHeader = llCardHeader;
    this.llPlayerAndTeam = llPlayerAndTeam;
    this.txtNamePlayerOrTeam = txtNamePlayerOrTeam;
    this.txtPlayerPosition = txtPlayerPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrDefaultMoveDuringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrDefaultMoveDuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params here and bind always receives the layout's own root. Attaching is done by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tr_default_move_during, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrDefaultMoveDuringBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id of the
    // lookup that failed, which the message below turns into a name.
    int id;
    // Each step sets id before its lookup and breaks out on null, so only the first absent view in
    // this order is reported; for example, if both itemTrPeriod and itemTrTitle were missing, only
    // itemTrPeriod would be named.
    missingId: {
      id = R.id.ballGoal;
      ImageView ballGoal = ViewBindings.findChildViewById(rootView, id);
      if (ballGoal == null) {
        break missingId;
      }

      id = R.id.clItemTrMove;
      ConstraintLayout clItemTrMove = ViewBindings.findChildViewById(rootView, id);
      if (clItemTrMove == null) {
        break missingId;
      }

      id = R.id.containerItemTrMove;
      ConstraintLayout containerItemTrMove = ViewBindings.findChildViewById(rootView, id);
      if (containerItemTrMove == null) {
        break missingId;
      }

      // The root is used for this field through a cast rather than a lookup, so this step cannot
      // take the missing-id path; a root that is not a CardView fails here with a
      // ClassCastException.
      CardView cvItemTrMove = (CardView) rootView;

      id = R.id.itemTrMoment;
      TextView itemTrMoment = ViewBindings.findChildViewById(rootView, id);
      if (itemTrMoment == null) {
        break missingId;
      }

      id = R.id.itemTrMoveTypeIcon;
      ImageView itemTrMoveTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTrMoveTypeIcon == null) {
        break missingId;
      }

      id = R.id.itemTrMoveTypeSubstitutionIcon;
      ImageView itemTrMoveTypeSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTrMoveTypeSubstitutionIcon == null) {
        break missingId;
      }

      id = R.id.itemTrPeriod;
      TextView itemTrPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPeriod == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerImage;
      CircleImageView itemTrPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerImage == null) {
        break missingId;
      }

      id = R.id.itemTrRecycler;
      RecyclerView itemTrRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemTrRecycler == null) {
        break missingId;
      }

      id = R.id.itemTrTeamImage;
      ImageView itemTrTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTeamImage == null) {
        break missingId;
      }

      id = R.id.itemTrTeamWithoutPlayerImagem;
      ImageView itemTrTeamWithoutPlayerImagem = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTeamWithoutPlayerImagem == null) {
        break missingId;
      }

      id = R.id.itemTrTitle;
      TextView itemTrTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTitle == null) {
        break missingId;
      }

      id = R.id.itemTrTop;
      View itemTrTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTop == null) {
        break missingId;
      }

      id = R.id.itemTrTopMarginSmall;
      View itemTrTopMarginSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTopMarginSmall == null) {
        break missingId;
      }

      id = R.id.itemTrTypeImageImportantMove;
      ImageView itemTrTypeImageImportantMove = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTypeImageImportantMove == null) {
        break missingId;
      }

      // Kept as a plain View because only the nested binding built from it is stored.
      id = R.id.item_view_substitution;
      View itemViewSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSubstitution == null) {
        break missingId;
      }
      // Binds the included sub-layout before the remaining lookups continue; any exception from
      // ViewSubstitutionBinding.bind leaves this method directly instead of going through the
      // missing-id message.
      ViewSubstitutionBinding binditemViewSubstitution = ViewSubstitutionBinding.bind(itemViewSubstitution);

      id = R.id.llCardHeader;
      LinearLayout llCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCardHeader == null) {
        break missingId;
      }

      id = R.id.llPlayerAndTeam;
      LinearLayout llPlayerAndTeam = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerAndTeam == null) {
        break missingId;
      }

      id = R.id.txtNamePlayerOrTeam;
      TextView txtNamePlayerOrTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePlayerOrTeam == null) {
        break missingId;
      }

      id = R.id.txtPlayerPosition;
      TextView txtPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerPosition == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, so rootView and
      // cvItemTrMove end up as the same object.
      return new ItemTrDefaultMoveDuringBinding((CardView) rootView, ballGoal, clItemTrMove,
          containerItemTrMove, cvItemTrMove, itemTrMoment, itemTrMoveTypeIcon,
          itemTrMoveTypeSubstitutionIcon, itemTrPeriod, itemTrPlayerImage, itemTrRecycler,
          itemTrTeamImage, itemTrTeamWithoutPlayerImagem, itemTrTitle, itemTrTop,
          itemTrTopMarginSmall, itemTrTypeImageImportantMove, binditemViewSubstitution, llCardHeader,
          llPlayerAndTeam, txtNamePlayerOrTeam, txtPlayerPosition);
    }
    // Runs only after a break; getResourceName turns the failing id into its full
    // package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
