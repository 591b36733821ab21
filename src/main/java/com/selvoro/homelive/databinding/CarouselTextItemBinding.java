/*
 * Binds the carousel_text_item layout by casting the root to ConstraintLayout, which also fills
 * carouselRootLayout, and looking up its single title TextView. bind builds the object only when
 * that lookup succeeds; otherwise it throws a NullPointerException naming the id.
 */
package com.selvoro.homelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.homelive.R;

@SuppressWarnings("all")
public final class CarouselTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind does not look it up separately.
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

  @NonNull
  public static CarouselTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.carousel_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    ConstraintLayout carouselRootLayout = (ConstraintLayout) rootView;

    // Unlike in the larger bindings, the cast above runs before any lookup, so a root of another
    // class fails with ClassCastException before the title is searched for.
    int id;
    missingId: {
      id = R.id.carousel_txt_title;
      TextView carouselTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTxtTitle == null) {
        break missingId;
      }

      // The first argument and carouselRootLayout are the same root object.
      return new CarouselTextItemBinding((ConstraintLayout) rootView, carouselRootLayout,
          carouselTxtTitle);
    }
    // Only carousel_txt_title can reach here; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
