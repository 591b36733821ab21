/*
 * Binds the item_novels_resume layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up seven child views by ID and hands them, with the root, to the
 * private constructor. The fields are final and set once, so a binding stays tied to the tree it
 * was built from. A missing child stops construction with a NullPointerException naming the first
 * absent ID, so a caller never gets a partly filled binding.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemNovelsResumeBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so a root of any other type fails there with
     * a ClassCastException before the binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemComesNovelsResumeDayOfWeek;

    @NonNull
    public final TextView itemNovelsResumeDayOfMonth;

    @NonNull
    public final TextView itemNovelsResumeDescription;

    @NonNull
    public final CardView itemNovelsResumeMediaContainer;

    @NonNull
    public final TextView itemNovelsResumeMonth;

    @NonNull
    public final TextView itemNovelsResumeReadmoreBtn;

    @NonNull
    public final AppCompatImageView itemNovelsResumeThumbnail;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null.
     */
    private ItemNovelsResumeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemComesNovelsResumeDayOfWeek,
            @NonNull TextView itemNovelsResumeDayOfMonth,
            @NonNull TextView itemNovelsResumeDescription,
            @NonNull CardView itemNovelsResumeMediaContainer,
            @NonNull TextView itemNovelsResumeMonth, @NonNull TextView itemNovelsResumeReadmoreBtn,
            @NonNull AppCompatImageView itemNovelsResumeThumbnail) {
        this.rootView = rootView;
        this.itemComesNovelsResumeDayOfWeek = itemComesNovelsResumeDayOfWeek;
        this.itemNovelsResumeDayOfMonth = itemNovelsResumeDayOfMonth;
        this.itemNovelsResumeDescription = itemNovelsResumeDescription;
        this.itemNovelsResumeMediaContainer = itemNovelsResumeMediaContainer;
        this.itemNovelsResumeMonth = itemNovelsResumeMonth;
        this.itemNovelsResumeReadmoreBtn = itemNovelsResumeReadmoreBtn;
        this.itemNovelsResumeThumbnail = itemNovelsResumeThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root, and nothing is attached.
     */
    @NonNull
    public static ItemNovelsResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelsResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent instead
        // of the layout root, and bind needs the layout root. The parent, when given, still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_novels_resume, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNovelsResumeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so after a break id still holds the ID
        // that was not found. Example: if both day_of_month and thumbnail are absent, the break
        // comes at the second lookup, and the message names day_of_month.
        missingId: {
            id = R.id.item_comes_novels_resume_day_of_week;
            TextView itemComesNovelsResumeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (itemComesNovelsResumeDayOfWeek == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_day_of_month;
            TextView itemNovelsResumeDayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeDayOfMonth == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_description;
            TextView itemNovelsResumeDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeDescription == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_media_container;
            CardView itemNovelsResumeMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeMediaContainer == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_month;
            TextView itemNovelsResumeMonth = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeMonth == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_readmore_btn;
            TextView itemNovelsResumeReadmoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeReadmoreBtn == null) {
                break missingId;
            }

            id = R.id.item_novels_resume_thumbnail;
            AppCompatImageView itemNovelsResumeThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (itemNovelsResumeThumbnail == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new ItemNovelsResumeBinding((ConstraintLayout) rootView,
                    itemComesNovelsResumeDayOfWeek, itemNovelsResumeDayOfMonth,
                    itemNovelsResumeDescription, itemNovelsResumeMediaContainer,
                    itemNovelsResumeMonth, itemNovelsResumeReadmoreBtn,
                    itemNovelsResumeThumbnail);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
