/*
 * Gives typed access to the views of the carousel_item_coverage layout: an event-status text, a
 * FrameLayout status container, a background view, a competition image, coverage and sport-title
 * texts, and an included live tag. inflate builds the tree and calls bind. bind finds each child
 * by ID in field order and throws on the first one absent. The live tag is kept as a nested
 * LiveTagLayoutBinding built from the view found under its ID, not as a plain view.
 */
package com.selvoro.ge.app.databinding;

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
import com.selvoro.ge.app.R;

public final class CarouselItemCoverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselEventStatus;

  /**
   * Uses the same ID name as in CarouselItemBinding. bind searches only under the root it is
   * given, so the lookup finds this layout's view.
   */
  @NonNull
  public final View carouselItemBackground;

  @NonNull
  public final ConstraintLayout carouselRootLayout;

  /**
   * A nested binding; its inner views are reached through it rather than through fields here.
   */
  @NonNull
  public final LiveTagLayoutBinding carouselTxtLive;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under this ID fails with
   * ClassCastException at lookup.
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
      @NonNull ConstraintLayout carouselRootLayout,
      @NonNull LiveTagLayoutBinding carouselTxtLive,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; the explicit add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.carousel_item_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemCoverageBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the first missing view.
    int id;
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

      // The root is cast, not looked up, because findChildViewById skips the view it is given. The
      // cast runs after two lookups, so a wrong root type shows up only once those two views were
      // found.
      ConstraintLayout carouselRootLayout = (ConstraintLayout) rootView;

      id = R.id.carousel_txt_live;
      View carouselTxtLive = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtLive == null) {
        break missingId;
      }
      // The nested bind runs before the remaining four lookups, so any exception it raises comes
      // before they are checked.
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

      // All lookups succeeded. The root object is passed twice, as rootView and as
      // carouselRootLayout.
      return new CarouselItemCoverageBinding((ConstraintLayout) rootView, carouselEventStatus,
          carouselItemBackground, carouselRootLayout, binding_carouselTxtLive, competitionTypeImage,
          coverageContent, sportTypeTitle, statusContainer);
    }
    // For example, if status_container alone is missing, id holds that ID here and the message
    // ends in id/status_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
