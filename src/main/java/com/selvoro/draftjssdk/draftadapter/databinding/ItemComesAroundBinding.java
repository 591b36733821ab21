/*
 * Binds the item_comes_around layout, a ConstraintLayout whose five TextView children are exposed
 * as public final fields. The inflate overloads create the layout and delegate to bind. bind
 * resolves every child by id and throws if any is absent; otherwise it builds the holder. Callers
 * can keep the instance and set text on its fields without further lookups.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemComesAroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemComesAroundDayOfMonth;

  @NonNull
  public final TextView itemComesAroundResumeDescription;

  @NonNull
  public final TextView itemComesAroundResumeFooter;

  @NonNull
  public final TextView itemComesAroundResumeMonth;

  @NonNull
  public final TextView itemComesAroundResumeWeek;

  private ItemComesAroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemComesAroundDayOfMonth,
      @NonNull TextView itemComesAroundResumeDescription,
      @NonNull TextView itemComesAroundResumeFooter, @NonNull TextView itemComesAroundResumeMonth,
      @NonNull TextView itemComesAroundResumeWeek) {
    this.rootView = rootView;
    this.itemComesAroundDayOfMonth = itemComesAroundDayOfMonth;
    this.itemComesAroundResumeDescription = itemComesAroundResumeDescription;
    this.itemComesAroundResumeFooter = itemComesAroundResumeFooter;
    this.itemComesAroundResumeMonth = itemComesAroundResumeMonth;
    this.itemComesAroundResumeWeek = itemComesAroundResumeWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComesAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComesAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. attachToParent then adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comes_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComesAroundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for before searching, so when break leaves the
    // block, id names the first missing view. If only item_comes_around_resume_month were missing,
    // the first three lookups would pass and the message would end with that view's resource name.
    // The week view would not be checked.
    missingId: {
      id = R.id.item_comes_around_day_of_month;
      TextView itemComesAroundDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemComesAroundDayOfMonth == null) {
        break missingId;
      }

      id = R.id.item_comes_around_resume_description;
      TextView itemComesAroundResumeDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemComesAroundResumeDescription == null) {
        break missingId;
      }

      id = R.id.item_comes_around_resume_footer;
      TextView itemComesAroundResumeFooter = ViewBindings.findChildViewById(rootView, id);
      if (itemComesAroundResumeFooter == null) {
        break missingId;
      }

      id = R.id.item_comes_around_resume_month;
      TextView itemComesAroundResumeMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemComesAroundResumeMonth == null) {
        break missingId;
      }

      id = R.id.item_comes_around_resume_week;
      TextView itemComesAroundResumeWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemComesAroundResumeWeek == null) {
        break missingId;
      }

      // Only reached when all five views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemComesAroundBinding((ConstraintLayout) rootView, itemComesAroundDayOfMonth,
          itemComesAroundResumeDescription, itemComesAroundResumeFooter,
          itemComesAroundResumeMonth, itemComesAroundResumeWeek);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the failure names
    // the layout child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
