/*
 * Binds the carousel_item_coverage layout: six children are found by id under the ConstraintLayout
 * root, the root also fills carouselRootLayout, and the view under carousel_txt_live is wrapped in
 * a LiveTagLayoutBinding. Both inflate overloads end in bind, which builds the object only after
 * all lookups pass and otherwise throws a NullPointerException naming the first missing id in
 * lookup order.
 */
package com.selvoro.homelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.databinding.LiveTagLayoutBinding;
import com.selvoro.homelive.R;

@SuppressWarnings("all")
public final class CarouselItemCoverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselEventStatus;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View carouselItemBackground;

  @NonNull
  public final ConstraintLayout carouselRootLayout;

  /**
   * A nested binding rather than a View; the live tag's own views are reached through its fields.
   */
  @NonNull
  public final LiveTagLayoutBinding carouselTxtLive;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under this id would fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView competitionTypeImage;

  @NonNull
  public final TextView coverageContent;

  @NonNull
  public final TextView sportTypeTitle;

  @NonNull
  public final FrameLayout statusContainer;

  private CarouselItemCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselEventStatus, @NonNull View carouselItemBackground,
      @NonNull ConstraintLayout carouselRootLayout, @NonNull LiveTagLayoutBinding carouselTxtLive,
      @NonNull AppCompatImageView competitionTypeImage, @NonNull TextView coverageContent,
      @NonNull TextView sportTypeTitle, @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.carouselEventStatus = carouselEventStatus;
    this.carouselItemBackground = carouselItemBackground;
    this.carouselRootLayout = carouselRootLayout;
    this.carouselTxtLive = carouselTxtLive;
    this.competitionTypeImage = competitionTypeImage;
    this.coverageContent = coverageContent;
    this.sportTypeTitle = sportTypeTitle;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; the parent only supplies layout
    // params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_item_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemCoverageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // A break leaves id holding the view that was not found. For example, with coverage_content
    // absent the first three lookups, the nested bind and the image lookup pass, and the error
    // names coverage_content.
    missingId: {
      id = R.id.carousel_event_status;
      TextView carouselEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (carouselEventStatus == null) {
        break missingId;
      }

      id = R.id.carousel_item_background;
      View carouselItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemBackground == null) {
        break missingId;
      }

      // The cast runs after two lookups; a root of another class fails here with
      // ClassCastException, not the missing-id error.
      ConstraintLayout carouselRootLayout = (ConstraintLayout) rootView;

      id = R.id.carousel_txt_live;
      View carouselTxtLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtLive == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, since nothing in this method
      // catches it.
      LiveTagLayoutBinding binding_carouselTxtLive = LiveTagLayoutBinding.bind(carouselTxtLive);

      id = R.id.competition_type_image;
      AppCompatImageView competitionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (competitionTypeImage == null) {
        break missingId;
      }

      id = R.id.coverage_content;
      TextView coverageContent = ViewBindings.findChildViewById(rootView, id);
      if (coverageContent == null) {
        break missingId;
      }

      id = R.id.sport_type_title;
      TextView sportTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTitle == null) {
        break missingId;
      }

      id = R.id.status_container;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // carouselRootLayout and the first argument are the same root object.
      return new CarouselItemCoverageBinding((ConstraintLayout) rootView, carouselEventStatus,
          carouselItemBackground, carouselRootLayout, binding_carouselTxtLive, competitionTypeImage,
          coverageContent, sportTypeTitle, statusContainer);
    }
    // getResourceName yields the package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
