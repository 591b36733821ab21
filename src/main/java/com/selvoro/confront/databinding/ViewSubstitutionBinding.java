/*
 * Binds the view_substitution layout: two mirrored sets of views, Enter and Out, each with a
 * circular image, name, position, team image, label text and a Group, plus one divider view.
 * inflate creates the tree and passes the root to bind. bind casts the root, then resolves the
 * thirteen children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. getRoot and clSubstitutionMove return the same ConstraintLayout,
 * and every other view is reached through its public final field.
 */
package com.selvoro.confront.databinding;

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

import com.selvoro.confront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewSubstitutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the layout has no separate container child for it.
   */
  @NonNull
  public final ConstraintLayout clSubstitutionMove;

  /**
   * Typed only as View, so a widget of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View itemTrPlayerEnterDelimiter;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so each side can be shown or hidden as a unit.
   */
  @NonNull
  public final Group itemTrPlayerEnterGroup;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library and is used here as an image
   * view with a round crop.
   */
  @NonNull
  public final CircleImageView itemTrPlayerEnterImage;

  @NonNull
  public final TextView itemTrPlayerEnterName;

  @NonNull
  public final TextView itemTrPlayerEnterPosition;

  @NonNull
  public final ImageView itemTrPlayerEnterTeamImage;

  /**
   * Counterpart of itemTrPlayerEnterGroup for the Out views, toggled the same way.
   */
  @NonNull
  public final Group itemTrPlayerOutGroup;

  @NonNull
  public final CircleImageView itemTrPlayerOutImage;

  @NonNull
  public final TextView itemTrPlayerOutName;

  @NonNull
  public final TextView itemTrPlayerOutPosition;

  @NonNull
  public final ImageView itemTrPlayerOutTeamImage;

  @NonNull
  public final TextView itemTrTxtSubstitutionEnter;

  @NonNull
  public final TextView itemTrTxtSubstitutionOut;

  /**
   * Private, so instances only come from bind after all fourteen references are known to be
   * present.
   */
  private ViewSubstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubstitutionMove, @NonNull View itemTrPlayerEnterDelimiter,
      @NonNull Group itemTrPlayerEnterGroup, @NonNull CircleImageView itemTrPlayerEnterImage,
      @NonNull TextView itemTrPlayerEnterName, @NonNull TextView itemTrPlayerEnterPosition,
      @NonNull ImageView itemTrPlayerEnterTeamImage, @NonNull Group itemTrPlayerOutGroup,
      @NonNull CircleImageView itemTrPlayerOutImage, @NonNull TextView itemTrPlayerOutName,
      @NonNull TextView itemTrPlayerOutPosition, @NonNull ImageView itemTrPlayerOutTeamImage,
      @NonNull TextView itemTrTxtSubstitutionEnter, @NonNull TextView itemTrTxtSubstitutionOut) {
    this.rootView = rootView;
    this.clSubstitutionMove = clSubstitutionMove;
    this.itemTrPlayerEnterDelimiter = itemTrPlayerEnterDelimiter;
    this.itemTrPlayerEnterGroup = itemTrPlayerEnterGroup;
    this.itemTrPlayerEnterImage = itemTrPlayerEnterImage;
    this.itemTrPlayerEnterName = itemTrPlayerEnterName;
    this.itemTrPlayerEnterPosition = itemTrPlayerEnterPosition;
    this.itemTrPlayerEnterTeamImage = itemTrPlayerEnterTeamImage;
    this.itemTrPlayerOutGroup = itemTrPlayerOutGroup;
    this.itemTrPlayerOutImage = itemTrPlayerOutImage;
    this.itemTrPlayerOutName = itemTrPlayerOutName;
    this.itemTrPlayerOutPosition = itemTrPlayerOutPosition;
    this.itemTrPlayerOutTeamImage = itemTrPlayerOutTeamImage;
    this.itemTrTxtSubstitutionEnter = itemTrTxtSubstitutionEnter;
    this.itemTrTxtSubstitutionOut = itemTrTxtSubstitutionOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root gets the parent's layout params; the manual addView
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_substitution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubstitutionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clSubstitutionMove = (ConstraintLayout) rootView;

      id = R.id.itemTrPlayerEnterDelimiter;
      View itemTrPlayerEnterDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterDelimiter == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerEnterGroup;
      // Groups carry ids like any widget, so they are found the same way; a missing Group stops
      // binding just as a missing text view does.
      Group itemTrPlayerEnterGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterGroup == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerEnterImage;
      // findChildViewById is generic and its result is cast on assignment. A view with this id but
      // another class therefore throws ClassCastException rather than the missing-view error.
      CircleImageView itemTrPlayerEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterImage == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerEnterName;
      TextView itemTrPlayerEnterName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterName == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerEnterPosition;
      TextView itemTrPlayerEnterPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterPosition == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerEnterTeamImage;
      ImageView itemTrPlayerEnterTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerEnterTeamImage == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerOutGroup;
      Group itemTrPlayerOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerOutGroup == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerOutImage;
      CircleImageView itemTrPlayerOutImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerOutImage == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerOutName;
      TextView itemTrPlayerOutName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerOutName == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerOutPosition;
      TextView itemTrPlayerOutPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerOutPosition == null) {
        break missingId;
      }

      id = R.id.itemTrPlayerOutTeamImage;
      ImageView itemTrPlayerOutTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrPlayerOutTeamImage == null) {
        break missingId;
      }

      id = R.id.itemTrTxtSubstitutionEnter;
      TextView itemTrTxtSubstitutionEnter = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTxtSubstitutionEnter == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirteen children were found.
      id = R.id.itemTrTxtSubstitutionOut;
      TextView itemTrTxtSubstitutionOut = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTxtSubstitutionOut == null) {
        break missingId;
      }

      return new ViewSubstitutionBinding((ConstraintLayout) rootView, clSubstitutionMove,
          itemTrPlayerEnterDelimiter, itemTrPlayerEnterGroup, itemTrPlayerEnterImage,
          itemTrPlayerEnterName, itemTrPlayerEnterPosition, itemTrPlayerEnterTeamImage,
          itemTrPlayerOutGroup, itemTrPlayerOutImage, itemTrPlayerOutName, itemTrPlayerOutPosition,
          itemTrPlayerOutTeamImage, itemTrTxtSubstitutionEnter, itemTrTxtSubstitutionOut);
    }
    // For example, if itemTrPlayerOutImage is absent, the scan stops there with id set to
    // R.id.itemTrPlayerOutImage. The five views after it are never looked up, so only the first
    // gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
