/*
 * Binds the fragment_post_game_chronicles layout, whose root is a RelativeLayout, to a match
 * container, a frame, a background image and two included views wrapped in their own bindings, one
 * for post-game and one for the scoreboard. inflate builds the tree and calls bind; bind checks
 * the five children in a fixed order and throws a NullPointerException naming the first missing
 * one, or returns a binding holding them all.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentPostGameChroniclesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clMatch;

    @NonNull
    public final FrameLayout flPostGameChronicles;

    @NonNull
    public final ImageView imgBackgroundTheGame;

    @NonNull
    public final ViewPostGameBinding itemViewPostGame;

    @NonNull
    public final ViewScoreboardBinding itemViewScoreboard;

    private FragmentPostGameChroniclesBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clMatch, @NonNull FrameLayout flPostGameChronicles,
            @NonNull ImageView imgBackgroundTheGame, @NonNull ViewPostGameBinding itemViewPostGame,
            @NonNull ViewScoreboardBinding itemViewScoreboard) {
        this.rootView = rootView;
        this.clMatch = clMatch;
        this.flPostGameChronicles = flPostGameChronicles;
        this.imgBackgroundTheGame = imgBackgroundTheGame;
        this.itemViewPostGame = itemViewPostGame;
        this.itemViewScoreboard = itemViewScoreboard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostGameChroniclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostGameChroniclesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and never lets the inflater attach; when
        // attachToParent is true the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_post_game_chronicles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostGameChroniclesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids here mix camelCase (clMatch, itemViewScoreboard) and snake_case, and each must
            // match the id declared in the layout exactly.
            id = R.id.clMatch;
            ConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
            if (clMatch == null) {
                break missingId;
            }

            id = R.id.fl_post_game_chronicles;
            FrameLayout flPostGameChronicles = ViewBindings.findChildViewById(rootView, id);
            if (flPostGameChronicles == null) {
                break missingId;
            }

            id = R.id.img_background_the_game;
            ImageView imgBackgroundTheGame = ViewBindings.findChildViewById(rootView, id);
            if (imgBackgroundTheGame == null) {
                break missingId;
            }

            id = R.id.item_view_post_game;
            View itemViewPostGame = ViewBindings.findChildViewById(rootView, id);
            if (itemViewPostGame == null) {
                break missingId;
            }
            // The post-game child is null-checked before being wrapped, so a missing include is
            // reported by its own id here; the nested bind is only reached with a real view.
            ViewPostGameBinding binditemViewPostGame = ViewPostGameBinding.bind(itemViewPostGame);

            id = R.id.itemViewScoreboard;
            View itemViewScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (itemViewScoreboard == null) {
                break missingId;
            }
            // Same pattern as the post-game include: the scoreboard view is checked, then wrapped,
            // and the field keeps the wrapper rather than the view.
            ViewScoreboardBinding binditemViewScoreboard = ViewScoreboardBinding.bind(itemViewScoreboard);

            // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
            // another type.
            return new FragmentPostGameChroniclesBinding((RelativeLayout) rootView, clMatch,
                    flPostGameChronicles, imgBackgroundTheGame, binditemViewPostGame,
                    binditemViewScoreboard);
        }
        // Reached only via break, with id set to the failed lookup; for example, if
        // item_view_post_game is missing, the first three lookups have passed and the message
        // names item_view_post_game.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
