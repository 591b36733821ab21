/*
 * Binds the item_playlist_details layout, whose root is a ConstraintLayout, to two
 * AppCompatImageView fields and one AppCompatTextView field. inflate builds the tree without
 * attaching it, adds it to the parent when asked, and then calls bind. bind finds each child by ID
 * in a fixed order and creates the binding only after all three are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemPlaylistDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground;

    @NonNull
    public final AppCompatImageView playlistDurationPlayIcon;

    @NonNull
    public final AppCompatTextView playlistDurationText;

    /**
     * Called only from bind, once every lookup has produced a non-null view.
     */
    private ItemPlaylistDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground,
            @NonNull AppCompatImageView playlistDurationPlayIcon,
            @NonNull AppCompatTextView playlistDurationText) {
        this.rootView = rootView;
        this.nativeVideoContentPlaylistDurationCircleBackground = nativeVideoContentPlaylistDurationCircleBackground;
        this.playlistDurationPlayIcon = playlistDurationPlayIcon;
        this.playlistDurationText = playlistDurationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the layout root and not the parent. The parent
        // still supplies layout params when it is given.
        View root = inflater.inflate(R.layout.item_playlist_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so it always names the view currently being checked. A
        // null result breaks out of the block and skips the later lookups.
        missingId: {
            id = R.id.native_video_content_playlist_duration_circle_background;
            AppCompatImageView nativeVideoContentPlaylistDurationCircleBackground = ViewBindings.findChildViewById(rootView, id);
            if (nativeVideoContentPlaylistDurationCircleBackground == null) {
                break missingId;
            }

            id = R.id.playlist_duration_play_icon;
            AppCompatImageView playlistDurationPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (playlistDurationPlayIcon == null) {
                break missingId;
            }

            id = R.id.playlist_duration_text;
            // findChildViewById is generic, so a view with this ID of an incompatible type fails
            // with ClassCastException at this assignment and does not return null.
            AppCompatTextView playlistDurationText = ViewBindings.findChildViewById(rootView, id);
            if (playlistDurationText == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a ConstraintLayout.
            return new ItemPlaylistDetailsBinding((ConstraintLayout) rootView,
                    nativeVideoContentPlaylistDurationCircleBackground, playlistDurationPlayIcon,
                    playlistDurationText);
        }
        // Example: if the play icon is missing, the background lookup passes, the second lookup
        // breaks, and the message names playlist_duration_play_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
