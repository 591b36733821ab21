/*
 * Binds one row of the menu list, inflated from menu_item_view_holder, to typed fields for two
 * images, two plain views and a text view. bind finds five children by id and uses the root itself
 * as the menuItem container, so menuItem and getRoot return the same object. A missing child makes
 * bind throw a NullPointerException naming that child's id.
 */
package com.selvoro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

public final class MenuItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView globoGroupImg;
    @NonNull
    public final ImageView menuArrrowIcon;
    /**
     * Same object as rootView; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout menuItem;
    @NonNull
    public final View menuItemDivider;
    @NonNull
    public final View menuItemNew;
    @NonNull
    public final TextView menuItemTxt;

    private MenuItemViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView globoGroupImg, @NonNull ImageView menuArrrowIcon, @NonNull ConstraintLayout menuItem, @NonNull View menuItemDivider, @NonNull View menuItemNew, @NonNull TextView menuItemTxt) {
        this.rootView = rootView;
        this.globoGroupImg = globoGroupImg;
        this.menuArrrowIcon = menuArrrowIcon;
        this.menuItem = menuItem;
        this.menuItemDivider = menuItemDivider;
        this.menuItemNew = menuItemNew;
        this.menuItemTxt = menuItemTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout params; attachment happens below and needs a non-null parent
     * when attachToParent is true.
     */
    @NonNull
    public static MenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemViewHolderBinding bind(@NonNull View rootView) {
        int id = R.id.globo_group_img;
        ImageView globoGroupImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (globoGroupImg != null) {
            id = R.id.menu_arrrow_icon;
            ImageView menuArrrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuArrrowIcon != null) {
                // If either of the first two children is missing, the missing-view error comes
                // first; otherwise a root that is not a ConstraintLayout throws ClassCastException
                // here, before the remaining lookups.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.menu_item_divider;
                View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
                if (menuItemDivider != null) {
                    id = R.id.menu_item_new;
                    View menuItemNew = ViewBindings.findChildViewById(rootView, id);
                    if (menuItemNew != null) {
                        id = R.id.menu_item_txt;
                        TextView menuItemTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (menuItemTxt != null) {
                            // The cast root fills both the rootView and menuItem slots.
                            return new MenuItemViewHolderBinding(constraintLayout, globoGroupImg, menuArrrowIcon, constraintLayout, menuItemDivider, menuItemNew, menuItemTxt);
                        }
                    }
                }
            }
        }
        // For example, with the divider absent, globo_group_img and menu_arrrow_icon were found,
        // id holds menu_item_divider, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
