/*
 * Binds the item_playlist layout, whose root is a CardView, to typed fields. inflate builds the
 * tree and calls bind. bind takes the root itself as one field and finds two AppCompatImageView
 * children by ID. If either child is absent, binding ends with a NullPointerException naming its
 * ID.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root instead of
     * looking it up.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView nativeVideoContentPlaylistThumbnailMask;

    @NonNull
    public final AppCompatImageView playlistThumbnail;

    private ItemPlaylistBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView nativeVideoContentPlaylistThumbnailMask,
            @NonNull AppCompatImageView playlistThumbnail) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.nativeVideoContentPlaylistThumbnailMask = nativeVideoContentPlaylistThumbnailMask;
        this.playlistThumbnail = playlistThumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException even if both children exist.
            CardView cardView = (CardView) rootView;

            // If this lookup fails, the break leaves id set to the mask ID, and the thumbnail
            // lookup is never tried.
            id = R.id.native_video_content_playlist_thumbnail_mask;
            AppCompatImageView nativeVideoContentPlaylistThumbnailMask = ViewBindings.findChildViewById(rootView, id);
            if (nativeVideoContentPlaylistThumbnailMask == null) {
                break missingId;
            }

            id = R.id.playlist_thumbnail;
            AppCompatImageView playlistThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (playlistThumbnail == null) {
                break missingId;
            }

            return new ItemPlaylistBinding((CardView) rootView, cardView,
                    nativeVideoContentPlaylistThumbnailMask, playlistThumbnail);
        }
        // The resource name gives the message the readable ID of the first child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
