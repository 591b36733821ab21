/*
 * Binds the item_podcast layout, whose root is a ConstraintLayout, to sixteen typed child views:
 * eight TextViews, seven ImageViews and one SeekBar. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up every child by ID in a fixed order and calls the private
 * constructor only after all sixteen are found. An absent child stops the process with a
 * NullPointerException naming that ID, so a returned binding has every field set. All fields are
 * final, so a binding stays tied to the one tree it was created from.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemPodcastBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so another root
     * type fails with ClassCastException once all lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemPodcastCreatedDate;

    @NonNull
    public final TextView itemPodcastCredits;

    @NonNull
    public final TextView itemPodcastCreditsPrefix;

    @NonNull
    public final TextView itemPodcastCreditsSeparator;

    @NonNull
    public final ImageView itemPodcastForward10;

    @NonNull
    public final ImageView itemPodcastImage;

    @NonNull
    public final ImageView itemPodcastPause;

    @NonNull
    public final ImageView itemPodcastPlay;

    @NonNull
    public final TextView itemPodcastQualifier;

    @NonNull
    public final ImageView itemPodcastReplay10;

    /**
     * The only SeekBar in the binding. A view with this ID that is not a SeekBar fails at the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final SeekBar itemPodcastSeekBar;

    @NonNull
    public final TextView itemPodcastTimeElapsed;

    @NonNull
    public final TextView itemPodcastTimeTotal;

    @NonNull
    public final TextView itemPodcastTitle;

    @NonNull
    public final ImageView itemPodcastVolume;

    @NonNull
    public final ImageView itemPodcastVolumeOff;

    /**
     * Takes the sixteen views in the same order as the lookups in bind. Only bind calls it, and
     * only after every lookup has returned a non-null view.
     */
    private ItemPodcastBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemPodcastCreatedDate,
            @NonNull TextView itemPodcastCredits,
            @NonNull TextView itemPodcastCreditsPrefix,
            @NonNull TextView itemPodcastCreditsSeparator,
            @NonNull ImageView itemPodcastForward10, @NonNull ImageView itemPodcastImage,
            @NonNull ImageView itemPodcastPause, @NonNull ImageView itemPodcastPlay,
            @NonNull TextView itemPodcastQualifier, @NonNull ImageView itemPodcastReplay10,
            @NonNull SeekBar itemPodcastSeekBar, @NonNull TextView itemPodcastTimeElapsed,
            @NonNull TextView itemPodcastTimeTotal, @NonNull TextView itemPodcastTitle,
            @NonNull ImageView itemPodcastVolume, @NonNull ImageView itemPodcastVolumeOff) {
        this.rootView = rootView;
        this.itemPodcastCreatedDate = itemPodcastCreatedDate;
        this.itemPodcastCredits = itemPodcastCredits;
        this.itemPodcastCreditsPrefix = itemPodcastCreditsPrefix;
        this.itemPodcastCreditsSeparator = itemPodcastCreditsSeparator;
        this.itemPodcastForward10 = itemPodcastForward10;
        this.itemPodcastImage = itemPodcastImage;
        this.itemPodcastPause = itemPodcastPause;
        this.itemPodcastPlay = itemPodcastPlay;
        this.itemPodcastQualifier = itemPodcastQualifier;
        this.itemPodcastReplay10 = itemPodcastReplay10;
        this.itemPodcastSeekBar = itemPodcastSeekBar;
        this.itemPodcastTimeElapsed = itemPodcastTimeElapsed;
        this.itemPodcastTimeTotal = itemPodcastTimeTotal;
        this.itemPodcastTitle = itemPodcastTitle;
        this.itemPodcastVolume = itemPodcastVolume;
        this.itemPodcastVolumeOff = itemPodcastVolumeOff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root, and the view stays detached.
     */
    @NonNull
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return the parent,
        // and bind must receive the layout root. The parent, when given, still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.item_podcast, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPodcastBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes its ID into id before searching, so when a lookup returns null and
        // breaks out, id holds exactly the ID that failed. Example: if both the play and the
        // volume views are absent, play is checked eighth and volume fifteenth, so the break comes
        // at play and the message names item_podcast_play.
        missingId: {
            id = R.id.item_podcast_created_date;
            TextView itemPodcastCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastCreatedDate == null) {
                break missingId;
            }

            id = R.id.item_podcast_credits;
            TextView itemPodcastCredits = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastCredits == null) {
                break missingId;
            }

            id = R.id.item_podcast_credits_prefix;
            TextView itemPodcastCreditsPrefix = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastCreditsPrefix == null) {
                break missingId;
            }

            id = R.id.item_podcast_credits_separator;
            TextView itemPodcastCreditsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastCreditsSeparator == null) {
                break missingId;
            }

            id = R.id.item_podcast_forward_10;
            ImageView itemPodcastForward10 = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastForward10 == null) {
                break missingId;
            }

            id = R.id.item_podcast_image;
            ImageView itemPodcastImage = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastImage == null) {
                break missingId;
            }

            id = R.id.item_podcast_pause;
            ImageView itemPodcastPause = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastPause == null) {
                break missingId;
            }

            id = R.id.item_podcast_play;
            ImageView itemPodcastPlay = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastPlay == null) {
                break missingId;
            }

            id = R.id.item_podcast_qualifier;
            TextView itemPodcastQualifier = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastQualifier == null) {
                break missingId;
            }

            id = R.id.item_podcast_replay_10;
            ImageView itemPodcastReplay10 = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastReplay10 == null) {
                break missingId;
            }

            // findChildViewById is generic, so a view with this ID of a type other than SeekBar
            // throws ClassCastException here and does not break out.
            id = R.id.item_podcast_seek_bar;
            SeekBar itemPodcastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastSeekBar == null) {
                break missingId;
            }

            id = R.id.item_podcast_time_elapsed;
            TextView itemPodcastTimeElapsed = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastTimeElapsed == null) {
                break missingId;
            }

            id = R.id.item_podcast_time_total;
            TextView itemPodcastTimeTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastTimeTotal == null) {
                break missingId;
            }

            id = R.id.item_podcast_title;
            TextView itemPodcastTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastTitle == null) {
                break missingId;
            }

            id = R.id.item_podcast_volume;
            ImageView itemPodcastVolume = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastVolume == null) {
                break missingId;
            }

            // Last check. Passing it means all sixteen lookups succeeded, and construction can
            // proceed.
            id = R.id.item_podcast_volume_off;
            ImageView itemPodcastVolumeOff = ViewBindings.findChildViewById(rootView, id);
            if (itemPodcastVolumeOff == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Swapping two views of the
            // same type would compile, but it would bind the fields to the wrong views.
            return new ItemPodcastBinding((ConstraintLayout) rootView, itemPodcastCreatedDate,
                    itemPodcastCredits, itemPodcastCreditsPrefix, itemPodcastCreditsSeparator,
                    itemPodcastForward10, itemPodcastImage, itemPodcastPause, itemPodcastPlay,
                    itemPodcastQualifier, itemPodcastReplay10, itemPodcastSeekBar,
                    itemPodcastTimeElapsed, itemPodcastTimeTotal, itemPodcastTitle,
                    itemPodcastVolume, itemPodcastVolumeOff);
        }
        // Reached only through a break. getResourceName expands the stored numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
