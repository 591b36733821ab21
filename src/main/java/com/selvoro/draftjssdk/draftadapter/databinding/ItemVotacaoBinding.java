/*
 * Wraps the item_votacao layout: a LinearLayout root with a button, an image, a title and a plain
 * View under the votacao_ IDs. inflate builds the tree and calls bind, which looks up each child
 * in a fixed order and stops at the first one absent, throwing a NullPointerException that names
 * its ID. The root is exposed twice, through getRoot() and votacaoLayout.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ItemVotacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button votacaoButton;

  @NonNull
  public final ImageView votacaoImage;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout votacaoLayout;

  @NonNull
  public final TextView votacaoTitle;

  @NonNull
  public final View votacaoTopline;

  private ItemVotacaoBinding(@NonNull LinearLayout rootView, @NonNull Button votacaoButton,
      @NonNull ImageView votacaoImage, @NonNull LinearLayout votacaoLayout,
      @NonNull TextView votacaoTitle, @NonNull View votacaoTopline) {
    this.rootView = rootView;
    this.votacaoButton = votacaoButton;
    this.votacaoImage = votacaoImage;
    this.votacaoLayout = votacaoLayout;
    this.votacaoTitle = votacaoTitle;
    this.votacaoTopline = votacaoTopline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_votacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotacaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, image, title, topline. If the image is absent, the break leaves id as
    // R.id.votacao_image, so only that name appears in the message even when later views are
    // absent too.
    missingId: {
      id = R.id.votacao_button;
      Button votacaoButton = ViewBindings.findChildViewById(rootView, id);
      if (votacaoButton == null) {
        break missingId;
      }

      id = R.id.votacao_image;
      ImageView votacaoImage = ViewBindings.findChildViewById(rootView, id);
      if (votacaoImage == null) {
        break missingId;
      }

      // No search happens here because the root itself fills this role, so this step can fail only
      // with ClassCastException, never through the missing-ID path, and id is not updated.
      LinearLayout votacaoLayout = (LinearLayout) rootView;

      id = R.id.votacao_title;
      TextView votacaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (votacaoTitle == null) {
        break missingId;
      }

      id = R.id.votacao_topline;
      View votacaoTopline = ViewBindings.findChildViewById(rootView, id);
      if (votacaoTopline == null) {
        break missingId;
      }

      return new ItemVotacaoBinding((LinearLayout) rootView, votacaoButton, votacaoImage,
          votacaoLayout, votacaoTitle, votacaoTopline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
