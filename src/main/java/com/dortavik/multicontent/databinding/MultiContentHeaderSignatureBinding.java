/*
 * Binds the multi_content_header_signature layout, a ConstraintLayout holding two text views and a
 * circle image view. inflate turns the layout resource into views and delegates to bind, which
 * resolves the three children by id in a fixed order. bind either returns a fully populated
 * binding or throws, so a caller never sees a partly filled one. Callers reach the children
 * through the public final fields and the root only through getRoot.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

 public final class MultiContentHeaderSignatureBinding implements androidx.viewbinding.ViewBinding {
   @androidx.annotation.NonNull
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.TextView headerBottomSignatureAuthor;

   @androidx.annotation.NonNull
   public final de.hdodenhof.circleimageview.CircleImageView headerBottomSignatureLogo;

   @androidx.annotation.NonNull
   public final android.widget.TextView itemMultiContentHeaderAuthorSignatureDate;

   private MultiContentHeaderSignatureBinding(
       @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
       @androidx.annotation.NonNull android.widget.TextView headerBottomSignatureAuthor,
       @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView headerBottomSignatureLogo,
       @androidx.annotation.NonNull android.widget.TextView itemMultiContentHeaderAuthorSignatureDate) {
     this.rootView = rootView;
     this.headerBottomSignatureAuthor = headerBottomSignatureAuthor;
     this.headerBottomSignatureLogo = headerBottomSignatureLogo;
     this.itemMultiContentHeaderAuthorSignatureDate = itemMultiContentHeaderAuthorSignatureDate;
   }

   @Override
   @androidx.annotation.NonNull
   public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderSignatureBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater) {
     // With a null parent the inflated root gets no layout params from a parent, and the caller
     // must add getRoot to a view group itself.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderSignatureBinding inflate(
       @androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // The false flag keeps the inflater from attaching; the optional addView below does that, and
     // it needs a non-null parent.
     View root = inflater.inflate(R.layout.multi_content_header_signature, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static MultiContentHeaderSignatureBinding bind(@androidx.annotation.NonNull View rootView) {
     // Leaves the block with the id of the first missing child view.
     int id;
     missingId: {
       // Order only affects the error: if both author and date views are missing, the message
       // names the author id, since it is checked first.
       id = R.id.header_bottom_signature_author;
       android.widget.TextView headerBottomSignatureAuthor = ViewBindings.findChildViewById(rootView, id);
       if (headerBottomSignatureAuthor == null) {
         break missingId;
       }
       id = R.id.header_bottom_signature_logo;
       de.hdodenhof.circleimageview.CircleImageView headerBottomSignatureLogo = ViewBindings.findChildViewById(rootView, id);
       if (headerBottomSignatureLogo == null) {
         break missingId;
       }
       id = R.id.item_multi_content_header_author_signature_date;
       android.widget.TextView itemMultiContentHeaderAuthorSignatureDate = ViewBindings.findChildViewById(rootView, id);
       if (itemMultiContentHeaderAuthorSignatureDate == null) {
         break missingId;
       }
       return new MultiContentHeaderSignatureBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, headerBottomSignatureAuthor, headerBottomSignatureLogo, itemMultiContentHeaderAuthorSignatureDate);
     }
     // getResourceName turns the int id into its full package:type/name string, so a missing logo
     // gives a message ending in id/header_bottom_signature_logo.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
