/*
 * Wraps the item_top_banner_container layout, whose root FrameLayout is itself the one exposed
 * view, so rootView and itemTopBannerContainerRoot point at the same object. inflate builds the
 * view and hands it to bind, which does no child lookup and only checks for null and casts.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortavik.multicontent.R;

 public final class ItemTopBannerContainerBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final android.widget.FrameLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.FrameLayout itemTopBannerContainerRoot;

   private ItemTopBannerContainerBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
       @androidx.annotation.NonNull android.widget.FrameLayout itemTopBannerContainerRoot) {
     this.rootView = rootView;
     this.itemTopBannerContainerRoot = itemTopBannerContainerRoot;
   }

   @Override
   @androidx.annotation.NonNull
   public android.widget.FrameLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerContainerBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerContainerBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_top_banner_container, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ItemTopBannerContainerBinding bind(@androidx.annotation.NonNull View rootView) {
     // The NonNull annotation is not enforced at run time, so this check turns a null argument
     // into an NPE whose message is rootView.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // There is no id lookup: the root must be a FrameLayout or this cast throws
     // ClassCastException.
     FrameLayout itemTopBannerContainerRoot = (FrameLayout) rootView;

     return new ItemTopBannerContainerBinding((android.widget.FrameLayout) rootView, itemTopBannerContainerRoot);
   }
 }
