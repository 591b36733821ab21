/*
 * Holds typed references to the views of the item_top_banner layout: a LinearLayout root, a
 * FrameLayout container and a shimmer layout inside it. Both inflate overloads end in bind, which
 * looks up each child by id and fails fast with the id's resource name if one is absent. Every
 * field is final and set once, so a binding always refers to one view tree.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

 public final class ItemTopBannerBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final android.widget.LinearLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.FrameLayout itemTopBannerContainer;

   @androidx.annotation.NonNull
   public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

   /**
    * Only bind calls this, and only after it has found every child, so no field is ever null.
    */
   private ItemTopBannerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
       @androidx.annotation.NonNull android.widget.FrameLayout itemTopBannerContainer,
       @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
     this.rootView = rootView;
     this.itemTopBannerContainer = itemTopBannerContainer;
     this.shimmerLayout = shimmerLayout;
   }

   @Override
   @androidx.annotation.NonNull
   public android.widget.LinearLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps the inflater from attaching, so the parent only supplies layout params
     // here. The separate addView call does the attaching, and it needs a non-null parent when
     // attachToParent is true.
     View root = inflater.inflate(R.layout.item_top_banner, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerBinding bind(@androidx.annotation.NonNull View rootView) {
     // Leaves the block with the id of the first missing child view.
     int id;
     missingId: {
       id = R.id.item_top_banner_container;
       android.widget.FrameLayout itemTopBannerContainer = ViewBindings.findChildViewById(rootView, id);
       if (itemTopBannerContainer == null) {
         break missingId;
       }
       id = R.id.shimmer_layout;
       com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
       if (shimmerLayout == null) {
         break missingId;
       }
       // The cast requires the root view to be a LinearLayout; any other type throws
       // ClassCastException here, after both children were found.
       return new ItemTopBannerBinding((android.widget.LinearLayout) rootView, itemTopBannerContainer,
           shimmerLayout);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
