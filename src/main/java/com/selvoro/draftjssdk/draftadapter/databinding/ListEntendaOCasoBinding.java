/*
 * Wraps the list_entenda_o_caso layout: a LinearLayout root holding a RecyclerView and a title
 * TextView. inflate produces the tree and passes it to bind, which searches the root's descendants
 * for both views and builds the binding only when both exist. Callers reach both views through
 * public final fields, so the references stay fixed for the binding's lifetime.
 */
package com.selvoro.draftjssdk.draftadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.draftjssdk.draftadapter.R;

public final class ListEntendaOCasoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listEntendaOCasoRecyclerview;

  @NonNull
  public final TextView listEntendaOCasoTitle;

  private ListEntendaOCasoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listEntendaOCasoRecyclerview,
      @NonNull TextView listEntendaOCasoTitle) {
    this.rootView = rootView;
    this.listEntendaOCasoRecyclerview = listEntendaOCasoRecyclerview;
    this.listEntendaOCasoTitle = listEntendaOCasoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEntendaOCasoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEntendaOCasoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_entenda_o_caso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEntendaOCasoBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the title. When neither exists, the message names
    // list_entenda_o_caso_recyclerview, since the first null lookup breaks out before id moves on.
    missingId: {
      id = R.id.list_entenda_o_caso_recyclerview;
      RecyclerView listEntendaOCasoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listEntendaOCasoRecyclerview == null) {
        break missingId;
      }

      id = R.id.list_entenda_o_caso_title;
      TextView listEntendaOCasoTitle = ViewBindings.findChildViewById(rootView, id);
      if (listEntendaOCasoTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new ListEntendaOCasoBinding((LinearLayout) rootView, listEntendaOCasoRecyclerview,
          listEntendaOCasoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
