/*
 * Binds the item_ordered_list_item layout, whose root must be a LinearLayout, to three TextView
 * fields. inflate builds the tree and passes its root to bind. bind looks each child up by ID and
 * builds the binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemOrderedListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderedListItemDot;

    @NonNull
    public final TextView orderedListItemPosition;

    @NonNull
    public final TextView orderedListItemText;

    private ItemOrderedListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView orderedListItemDot, @NonNull TextView orderedListItemPosition,
            @NonNull TextView orderedListItemText) {
        this.rootView = rootView;
        this.orderedListItemDot = orderedListItemDot;
        this.orderedListItemPosition = orderedListItemPosition;
        this.orderedListItemText = orderedListItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater returns the layout root and not the parent.
        // Attaching, if requested, happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ordered_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderedListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: dot, then position, then text. The first null breaks
        // out of the block with id still set to that view's ID, and the later lookups are skipped.
        missingId: {
            id = R.id.orderedListItemDot;
            TextView orderedListItemDot = ViewBindings.findChildViewById(rootView, id);
            if (orderedListItemDot == null) {
                break missingId;
            }

            id = R.id.orderedListItemPosition;
            TextView orderedListItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (orderedListItemPosition == null) {
                break missingId;
            }

            id = R.id.orderedListItemText;
            TextView orderedListItemText = ViewBindings.findChildViewById(rootView, id);
            if (orderedListItemText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if bind was given a root of
            // another type.
            return new ItemOrderedListItemBinding((LinearLayout) rootView, orderedListItemDot,
                    orderedListItemPosition, orderedListItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only orderedListItemText is absent, the first two lookups pass and the
        // message names the orderedListItemText resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
