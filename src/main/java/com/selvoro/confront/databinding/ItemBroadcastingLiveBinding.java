/*
 * Wraps the item_broadcasting_live layout, a ConstraintLayout row with a Lottie animation and a
 * text label. inflate builds the row and calls bind, which resolves both children and returns a
 * binding whose liveBroadcastingItem field and getRoot point to the same root view.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvoro.confront.R;

public final class ItemBroadcastingLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView itemLiveBroadcastingAnim;

  @NonNull
  public final TextView itemLiveBroadcastingTxt;

  @NonNull
  public final ConstraintLayout liveBroadcastingItem;

  private ItemBroadcastingLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView itemLiveBroadcastingAnim,
      @NonNull TextView itemLiveBroadcastingTxt, @NonNull ConstraintLayout liveBroadcastingItem) {
    this.rootView = rootView;
    this.itemLiveBroadcastingAnim = itemLiveBroadcastingAnim;
    this.itemLiveBroadcastingTxt = itemLiveBroadcastingTxt;
    this.liveBroadcastingItem = liveBroadcastingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false so the parent's layout parameters still apply;
    // with attachToParent true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_broadcasting_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastingLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation is checked first, so when both children are missing the exception names
      // itemLiveBroadcastingAnim.
      id = R.id.itemLiveBroadcastingAnim;
      LottieAnimationView itemLiveBroadcastingAnim = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBroadcastingAnim == null) {
        break missingId;
      }

      id = R.id.itemLiveBroadcastingTxt;
      TextView itemLiveBroadcastingTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBroadcastingTxt == null) {
        break missingId;
      }

      // The root cast comes only after both lookups, so missing children are reported before a
      // wrong root type would surface as ClassCastException.
      ConstraintLayout liveBroadcastingItem = (ConstraintLayout) rootView;

      return new ItemBroadcastingLiveBinding((ConstraintLayout) rootView,
          itemLiveBroadcastingAnim, itemLiveBroadcastingTxt, liveBroadcastingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
