/*
 * Wraps the player_sample_button_plugin layout, whose root is a single AppCompatImageButton, so
 * rootView and pluginNonPlaybackButton are the same object. inflate creates the button and passes
 * it to bind, which performs no id lookup; it only checks for null and casts.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dortavik.multicontent.R;

 public final class PlayerSampleButtonPluginBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final androidx.appcompat.widget.AppCompatImageButton rootView;

   @androidx.annotation.NonNull
   public final androidx.appcompat.widget.AppCompatImageButton pluginNonPlaybackButton;

   private PlayerSampleButtonPluginBinding(
       @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton rootView,
       @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton pluginNonPlaybackButton) {
     this.rootView = rootView;
     this.pluginNonPlaybackButton = pluginNonPlaybackButton;
   }

   @Override
   @androidx.annotation.NonNull
   public androidx.appcompat.widget.AppCompatImageButton getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static PlayerSampleButtonPluginBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater) {
     // With no parent the inflated button gets no layout params from one, and the caller must add
     // it to a view group itself.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static PlayerSampleButtonPluginBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.player_sample_button_plugin, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static PlayerSampleButtonPluginBinding bind(@androidx.annotation.NonNull View rootView) {
     // Annotations are not enforced at run time, so this check gives a null argument a clear NPE
     // message instead of a failure later.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Any view that is not an AppCompatImageButton throws ClassCastException here.
     AppCompatImageButton pluginNonPlaybackButton = (AppCompatImageButton) rootView;

     return new PlayerSampleButtonPluginBinding((androidx.appcompat.widget.AppCompatImageButton) rootView, pluginNonPlaybackButton);
   }
 }
