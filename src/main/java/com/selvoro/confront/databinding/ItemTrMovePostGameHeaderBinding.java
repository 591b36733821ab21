/*
 * Gives typed access to the item_tr_move_post_game_header layout, whose LinearLayout root holds a
 * button, two TextViews and an included scoreboard sub-layout. inflate creates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The scoreboard child is wrapped in its
 * own ViewScoreboardBinding, so its inner views are reached through that object rather than
 * through fields here.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemTrMovePostGameHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSeeHighlights;

  /**
   * Holds a nested binding, not a view; its root is the child found under the itemViewScoreboard
   * id.
   */
  @NonNull
  public final ViewScoreboardBinding itemViewScoreboard;

  @NonNull
  public final TextView txtConfrontSubtitle;

  @NonNull
  public final TextView txtConfrontTitle;

  private ItemTrMovePostGameHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSeeHighlights, @NonNull ViewScoreboardBinding itemViewScoreboard,
      @NonNull TextView txtConfrontSubtitle, @NonNull TextView txtConfrontTitle) {
    this.rootView = rootView;
    this.btnSeeHighlights = btnSeeHighlights;
    this.itemViewScoreboard = itemViewScoreboard;
    this.txtConfrontSubtitle = txtConfrontSubtitle;
    this.txtConfrontTitle = txtConfrontTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrMovePostGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrMovePostGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root in both cases; attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tr_move_post_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrMovePostGameHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id at the view that was missing;
      // the button is checked first.
      id = R.id.btn_see_highlights;
      Button btnSeeHighlights = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeHighlights == null) {
        break missingId;
      }

      id = R.id.itemViewScoreboard;
      View itemViewScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScoreboard == null) {
        break missingId;
      }
      // Runs only once the button and scoreboard have been found; any exception from
      // ViewScoreboardBinding.bind leaves this method directly, without the missing-id message.
      ViewScoreboardBinding binditemViewScoreboard = ViewScoreboardBinding.bind(itemViewScoreboard);

      id = R.id.txt_confront_subtitle;
      TextView txtConfrontSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConfrontSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_confront_title;
      TextView txtConfrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConfrontTitle == null) {
        break missingId;
      }

      return new ItemTrMovePostGameHeaderBinding((LinearLayout) rootView, btnSeeHighlights,
          binditemViewScoreboard, txtConfrontSubtitle, txtConfrontTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
