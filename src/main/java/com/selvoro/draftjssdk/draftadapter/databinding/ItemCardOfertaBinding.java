/*
 * Exposes the item_card_oferta layout as five typed children of a ConstraintLayout root: two
 * RecyclerViews, a ShapeableImageView and two TextViews. Callers either inflate, which creates the
 * layout and hands its root to bind, or call bind on a view they already have. bind resolves the
 * children in a fixed order and constructs the holder only when all five are found. Every public
 * field is therefore non-null once an instance exists.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardOfertaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardofertaBulletTextRecyclerView;

  @NonNull
  public final RecyclerView cardofertaButtonRecyclerView;

  @NonNull
  public final ShapeableImageView cardofertaImageView;

  @NonNull
  public final TextView cardofertaSubtitleTextView;

  @NonNull
  public final TextView cardofertaTitleTextView;

  private ItemCardOfertaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardofertaBulletTextRecyclerView,
      @NonNull RecyclerView cardofertaButtonRecyclerView,
      @NonNull ShapeableImageView cardofertaImageView,
      @NonNull TextView cardofertaSubtitleTextView, @NonNull TextView cardofertaTitleTextView) {
    this.rootView = rootView;
    this.cardofertaBulletTextRecyclerView = cardofertaBulletTextRecyclerView;
    this.cardofertaButtonRecyclerView = cardofertaButtonRecyclerView;
    this.cardofertaImageView = cardofertaImageView;
    this.cardofertaSubtitleTextView = cardofertaSubtitleTextView;
    this.cardofertaTitleTextView = cardofertaTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOfertaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOfertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens separately
    // below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card_oferta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOfertaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first absent child, and id keeps that child's
    // resource id for the exception message. If the image view is missing, the two RecyclerView
    // lookups succeed and id is left at cardoferta_image_view. The subtitle and title are then
    // never searched.
    missingId: {
      id = R.id.cardoferta_bullet_text_recycler_view;
      RecyclerView cardofertaBulletTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardofertaBulletTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardoferta_button_recycler_view;
      RecyclerView cardofertaButtonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardofertaButtonRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardoferta_image_view;
      ShapeableImageView cardofertaImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardofertaImageView == null) {
        break missingId;
      }

      id = R.id.cardoferta_subtitle_text_view;
      TextView cardofertaSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardofertaSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cardoferta_title_text_view;
      TextView cardofertaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardofertaTitleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemCardOfertaBinding((ConstraintLayout) rootView, cardofertaBulletTextRecyclerView,
          cardofertaButtonRecyclerView, cardofertaImageView, cardofertaSubtitleTextView,
          cardofertaTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
