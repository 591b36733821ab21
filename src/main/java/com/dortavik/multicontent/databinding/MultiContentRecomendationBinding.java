/*
 * Binds the multi_content_recomendation layout: a LinearLayoutCompat root containing a
 * RecyclerView and a title TextView. inflate produces the view tree and passes it to bind. bind
 * looks up both children by id and returns a binding only when both are present; otherwise it
 * throws with the missing id's name. The binding only holds references and does not set up the
 * RecyclerView's adapter or layout manager.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

 public final class MultiContentRecomendationBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final androidx.appcompat.widget.LinearLayoutCompat rootView;

   @androidx.annotation.NonNull
   public final androidx.recyclerview.widget.RecyclerView recommendationRecyclerView;

   @androidx.annotation.NonNull
   public final android.widget.TextView recommendationTitle;

   /**
    * Private so that every instance comes from bind, with all children already checked.
    */
   private MultiContentRecomendationBinding(
       @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
       @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recommendationRecyclerView,
       @androidx.annotation.NonNull android.widget.TextView recommendationTitle) {
     this.rootView = rootView;
     this.recommendationRecyclerView = recommendationRecyclerView;
     this.recommendationTitle = recommendationTitle;
   }

   @Override
   @androidx.annotation.NonNull
   public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static MultiContentRecomendationBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static MultiContentRecomendationBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // A given parent is used only for layout params at this step; attaching happens below.
     View root = inflater.inflate(R.layout.multi_content_recomendation, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static MultiContentRecomendationBinding bind(@androidx.annotation.NonNull View rootView) {
     // Leaves the block with the id of the first missing child view.
     int id;
     missingId: {
       // The recycler view is checked before the title, so if both are missing the message names
       // recommendation_recycler_view.
       id = R.id.recommendation_recycler_view;
       androidx.recyclerview.widget.RecyclerView recommendationRecyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recommendationRecyclerView == null) {
         break missingId;
       }
       id = R.id.recommendation_title;
       android.widget.TextView recommendationTitle = ViewBindings.findChildViewById(rootView, id);
       if (recommendationTitle == null) {
         break missingId;
       }
       return new MultiContentRecomendationBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, recommendationRecyclerView, recommendationTitle);
     }
     // Reached only through a break, when id still holds the id that was not found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
