/*
 * Gives typed access to the item_tr_move_post_game layout, a ConstraintLayout root holding a title
 * TextView and a RecyclerView. inflate creates the layout and hands its root to bind. bind looks
 * up both children by id and fails with a NullPointerException naming the first one that is
 * missing.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemTrMovePostGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTrTituloPostGame;

  @NonNull
  public final RecyclerView rcvPostGame;

  private ItemTrMovePostGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTrTituloPostGame, @NonNull RecyclerView rcvPostGame) {
    this.rootView = rootView;
    this.itemTrTituloPostGame = itemTrTituloPostGame;
    this.rcvPostGame = rcvPostGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrMovePostGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrMovePostGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, because attachToRoot is false; attaching happens
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tr_move_post_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrMovePostGameBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up first, then the list; each step assigns id before searching, so the
    // message below names the exact view that was absent.
    missingId: {
      id = R.id.itemTrTituloPostGame;
      TextView itemTrTituloPostGame = ViewBindings.findChildViewById(rootView, id);
      if (itemTrTituloPostGame == null) {
        break missingId;
      }

      id = R.id.rcvPostGame;
      RecyclerView rcvPostGame = ViewBindings.findChildViewById(rootView, id);
      if (rcvPostGame == null) {
        break missingId;
      }

      return new ItemTrMovePostGameBinding((ConstraintLayout) rootView, itemTrTituloPostGame,
          rcvPostGame);
    }
    // Reached only by a break; converts the stored id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
