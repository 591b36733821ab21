/*
 * Binds the carousel_text_item layout to typed references: inflate creates the view tree and bind
 * looks up the title text view under its root, then wraps both in a holder with final fields. Both
 * inflate overloads end in bind, and the constructor is private, so bind is the only way an
 * instance gets built, and only after the title lookup succeeds.
 */
package com.selvoro.ge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.ge.app.R;

public final class CarouselTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout carouselRootLayout;

  @NonNull
  public final TextView carouselTxtTitle;

  private CarouselTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carouselRootLayout, @NonNull TextView carouselTxtTitle) {
    this.rootView = rootView;
    this.carouselRootLayout = carouselRootLayout;
    this.carouselTxtTitle = carouselTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so no container supplies layout parameters for the
   * root and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CarouselTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the inflated root rather than
    // the parent, then attaches by hand. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.carousel_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselTextItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a ConstraintLayout, and this cast runs
    // before any child lookup.
    ConstraintLayout carouselRootLayout = (ConstraintLayout) rootView;

    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.carousel_txt_title;
      TextView carouselTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtTitle == null) {
        break missingId;
      }

      return new CarouselTextItemBinding((ConstraintLayout) rootView, carouselRootLayout,
          carouselTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
