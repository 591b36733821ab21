/*
 * Wraps the view_holder_specie_default layout in typed references to its child views, so callers
 * reach each view through a field instead of looking up ids. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each required child, stops at the first one
 * absent, and otherwise builds the holder through the private constructor. The nested video
 * details view gets its own SpecieVideoDetailsBinding, reached through the videoDetails field.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class ViewHolderSpecieDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView especialPubLabel;

  @NonNull
  public final ConstraintLayout itemSpeciesContainer;

  @NonNull
  public final AppCompatTextView speciesDescription;

  @NonNull
  public final AppCompatTextView speciesMetadata;

  @NonNull
  public final View speciesSeparator;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final CardView thumbnailContainer;

  @NonNull
  public final AppCompatImageView thumbnailMask;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Built by SpecieVideoDetailsBinding.bind from the child with id video_details rather than kept
   * as the raw view.
   */
  @NonNull
  public final SpecieVideoDetailsBinding videoDetails;

  private ViewHolderSpecieDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView especialPubLabel, @NonNull ConstraintLayout itemSpeciesContainer,
      @NonNull AppCompatTextView speciesDescription, @NonNull AppCompatTextView speciesMetadata,
      @NonNull View speciesSeparator, @NonNull AppCompatImageView thumbnail,
      @NonNull CardView thumbnailContainer, @NonNull AppCompatImageView thumbnailMask,
      @NonNull AppCompatTextView title, @NonNull SpecieVideoDetailsBinding videoDetails) {
    this.rootView = rootView;
    this.especialPubLabel = especialPubLabel;
    this.itemSpeciesContainer = itemSpeciesContainer;
    this.speciesDescription = speciesDescription;
    this.speciesMetadata = speciesMetadata;
    this.speciesSeparator = speciesSeparator;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailMask = thumbnailMask;
    this.title = title;
    this.videoDetails = videoDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSpecieDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSpecieDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view, so the add below happens at most once.
    View root = inflater.inflate(R.layout.view_holder_specie_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSpecieDefaultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. If
    // every view up to thumbnail_mask exists but title is absent, the message names the title
    // resource.
    missingId: {
      id = R.id.especial_pub_label;
      AppCompatTextView especialPubLabel = ViewBindings.findChildViewById(rootView, id);
      if (especialPubLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout itemSpeciesContainer = (ConstraintLayout) rootView;

      id = R.id.species_description;
      AppCompatTextView speciesDescription = ViewBindings.findChildViewById(rootView, id);
      if (speciesDescription == null) {
        break missingId;
      }

      id = R.id.species_metadata;
      AppCompatTextView speciesMetadata = ViewBindings.findChildViewById(rootView, id);
      if (speciesMetadata == null) {
        break missingId;
      }

      id = R.id.species_separator;
      View speciesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (speciesSeparator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      CardView thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_mask;
      AppCompatImageView thumbnailMask = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMask == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_details;
      View videoDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoDetails == null) {
        break missingId;
      }
      // This runs only after all nine children were found, so the nested binding is built last.
      SpecieVideoDetailsBinding binding_videoDetails = SpecieVideoDetailsBinding.bind(videoDetails);

      return new ViewHolderSpecieDefaultBinding((ConstraintLayout) rootView, especialPubLabel,
          itemSpeciesContainer, speciesDescription, speciesMetadata, speciesSeparator, thumbnail,
          thumbnailContainer, thumbnailMask, title, binding_videoDetails);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
