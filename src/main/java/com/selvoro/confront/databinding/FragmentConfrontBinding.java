/*
 * Binds the fragment_confront layout: inflate builds the tree and passes it to bind, which finds
 * five children in a fixed order, wraps the scoreboard child in its own ViewScoreboardBinding, and
 * returns a binding over a FrameLayout root. The first missing child ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentConfrontBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flStageGame;

    @NonNull
    public final ComposeView headerPreMatchInfoCompose;

    @NonNull
    public final ImageView imgConfrontBackground;

    @NonNull
    public final ViewScoreboardBinding itemViewScoreboard;

    @NonNull
    public final View viewScoreboardShadow;

    private FragmentConfrontBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flStageGame,
            @NonNull ComposeView headerPreMatchInfoCompose,
            @NonNull ImageView imgConfrontBackground,
            @NonNull ViewScoreboardBinding itemViewScoreboard,
            @NonNull View viewScoreboardShadow) {
        this.rootView = rootView;
        this.flStageGame = flStageGame;
        this.headerPreMatchInfoCompose = headerPreMatchInfoCompose;
        this.imgConfrontBackground = imgConfrontBackground;
        this.itemViewScoreboard = itemViewScoreboard;
        this.viewScoreboardShadow = viewScoreboardShadow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfrontBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and attaches by hand afterwards; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_confront, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfrontBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so only one missing id is ever
            // reported even if several are absent.
            id = R.id.fl_stage_game;
            FrameLayout flStageGame = ViewBindings.findChildViewById(rootView, id);
            if (flStageGame == null) {
                break missingId;
            }

            id = R.id.header_pre_match_info_compose;
            ComposeView headerPreMatchInfoCompose = ViewBindings.findChildViewById(rootView, id);
            if (headerPreMatchInfoCompose == null) {
                break missingId;
            }

            id = R.id.img_confront_background;
            ImageView imgConfrontBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgConfrontBackground == null) {
                break missingId;
            }

            id = R.id.item_view_scoreboard;
            View itemViewScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (itemViewScoreboard == null) {
                break missingId;
            }
            // The scoreboard child is checked for null first, then bound as a nested binding; the
            // field holds that nested binding, not the raw view.
            ViewScoreboardBinding binditemViewScoreboard = ViewScoreboardBinding.bind(itemViewScoreboard);

            id = R.id.view_scoreboard_shadow;
            View viewScoreboardShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreboardShadow == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here; a different root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentConfrontBinding((FrameLayout) rootView, flStageGame,
                    headerPreMatchInfoCompose, imgConfrontBackground, binditemViewScoreboard,
                    viewScoreboardShadow);
        }
        // id still holds the failed lookup: if img_confront_background is absent, the first two
        // lookups have passed and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
