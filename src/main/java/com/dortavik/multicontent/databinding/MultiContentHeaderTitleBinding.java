/*
 * Binds the multi_content_header_title layout, whose ConstraintLayout root contains two text
 * views. Both inflate overloads end in bind, which finds the subtitle and then the title by id.
 * bind builds the binding only when both exist; otherwise it throws with the missing id's resource
 * name. All references are final and set in the private constructor.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

 public final class MultiContentHeaderTitleBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.TextView itemMultiContentHeaderSubtitle;

   @androidx.annotation.NonNull
   public final android.widget.TextView itemMultiContentHeaderTitle;

   private MultiContentHeaderTitleBinding(
       @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
       @androidx.annotation.NonNull android.widget.TextView itemMultiContentHeaderSubtitle,
       @androidx.annotation.NonNull android.widget.TextView itemMultiContentHeaderTitle) {
     this.rootView = rootView;
     this.itemMultiContentHeaderSubtitle = itemMultiContentHeaderSubtitle;
     this.itemMultiContentHeaderTitle = itemMultiContentHeaderTitle;
   }

   @Override
   @androidx.annotation.NonNull
   public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderTitleBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater) {
     // The one-argument form inflates with no parent and no attachment, so the caller must add
     // getRoot to a view group itself.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderTitleBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.multi_content_header_title, parent, false);
     if (attachToParent) {
       // Attaching here, not through the inflater, means bind always receives the layout's own
       // root; inflating with attach set to true would return the parent instead.
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderTitleBinding bind(@androidx.annotation.NonNull View rootView) {
     // Leaves the block with the id of the first missing child view.
     int id;
     missingId: {
       id = R.id.item_multi_content_header_subtitle;
       android.widget.TextView itemMultiContentHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
       if (itemMultiContentHeaderSubtitle == null) {
         break missingId;
       }
       id = R.id.item_multi_content_header_title;
       android.widget.TextView itemMultiContentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
       if (itemMultiContentHeaderTitle == null) {
         break missingId;
       }
       // The cast assumes the root is a ConstraintLayout; a different root type throws
       // ClassCastException here, even though both children were found.
       return new MultiContentHeaderTitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, itemMultiContentHeaderSubtitle, itemMultiContentHeaderTitle);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
