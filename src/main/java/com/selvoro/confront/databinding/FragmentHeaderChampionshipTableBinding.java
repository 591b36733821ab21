/*
 * Binds the fragment_header_championship_table layout, whose ConstraintLayout root also serves as
 * the headerTabClassification field, to five TextView header cells. inflate builds the tree and
 * delegates to bind, which looks the cells up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. FragmentTabClassificationBinding calls bind on its included
 * header view, so a missing cell here surfaces through that caller too.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentHeaderChampionshipTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hashtag;

    @NonNull
    public final TextView headerGames;

    @NonNull
    public final TextView headerPoints;

    @NonNull
    public final ConstraintLayout headerTabClassification;

    @NonNull
    public final TextView headerTeams;

    @NonNull
    public final TextView headerWins;

    private FragmentHeaderChampionshipTableBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hashtag, @NonNull TextView headerGames,
            @NonNull TextView headerPoints, @NonNull ConstraintLayout headerTabClassification,
            @NonNull TextView headerTeams, @NonNull TextView headerWins) {
        this.rootView = rootView;
        this.hashtag = hashtag;
        this.headerGames = headerGames;
        this.headerPoints = headerPoints;
        this.headerTabClassification = headerTabClassification;
        this.headerTeams = headerTeams;
        this.headerWins = headerWins;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeaderChampionshipTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeaderChampionshipTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params; attaching happens below and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_header_championship_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderChampionshipTableBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each null check breaks out at once, leaving the later ids unchecked.
            id = R.id.hashtag;
            TextView hashtag = ViewBindings.findChildViewById(rootView, id);
            if (hashtag == null) {
                break missingId;
            }

            id = R.id.header_games;
            TextView headerGames = ViewBindings.findChildViewById(rootView, id);
            if (headerGames == null) {
                break missingId;
            }

            id = R.id.header_points;
            TextView headerPoints = ViewBindings.findChildViewById(rootView, id);
            if (headerPoints == null) {
                break missingId;
            }

            // Taken from the root without lookup, between header_points and header_teams; a root
            // of another type fails this cast with ClassCastException rather than the missing-view
            // error.
            ConstraintLayout headerTabClassification = (ConstraintLayout) rootView;

            id = R.id.header_teams;
            TextView headerTeams = ViewBindings.findChildViewById(rootView, id);
            if (headerTeams == null) {
                break missingId;
            }

            id = R.id.header_wins;
            TextView headerWins = ViewBindings.findChildViewById(rootView, id);
            if (headerWins == null) {
                break missingId;
            }

            // Both rootView and headerTabClassification receive the same object, so getRoot and
            // the field refer to one view.
            return new FragmentHeaderChampionshipTableBinding((ConstraintLayout) rootView, hashtag,
                    headerGames, headerPoints, headerTabClassification, headerTeams, headerWins);
        }
        // id names the lookup that failed: with header_teams absent, hashtag, header_games and
        // header_points have all been found and the message ends with the header_teams resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
