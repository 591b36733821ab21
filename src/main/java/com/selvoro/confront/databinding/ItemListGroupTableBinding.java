/*
 * Holds typed references to the views of the item_list_group_table layout: a LinearLayoutCompat
 * root, an included header wrapped in its own binding, a subtitle TextView and a RecyclerView.
 * Both inflate overloads end in bind, which resolves every required child by id before the private
 * constructor runs. A returned instance therefore never holds a null view, and a missing view
 * throws instead.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ItemListGroupTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the included header subtree, whose views are reached through this nested binding rather
   * than through fields here.
   */
  @NonNull
  public final FragmentHeaderChampionshipTableBinding includeHeaderGroupPhase;

  @NonNull
  public final TextView subtitleGroupPhase;

  @NonNull
  public final RecyclerView tableClassificationRecyclerview;

  private ItemListGroupTableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentHeaderChampionshipTableBinding includeHeaderGroupPhase,
      @NonNull TextView subtitleGroupPhase, @NonNull RecyclerView tableClassificationRecyclerview) {
    this.rootView = rootView;
    this.includeHeaderGroupPhase = includeHeaderGroupPhase;
    this.subtitleGroupPhase = subtitleGroupPhase;
    this.tableClassificationRecyclerview = tableClassificationRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGroupTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGroupTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always done separately below. attachToParent true therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.item_list_group_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGroupTableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.include_header_group_phase;
      View includeHeaderGroupPhase = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderGroupPhase == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view, so its lookups see that subtree
      // alone.
      FragmentHeaderChampionshipTableBinding binding_includeHeaderGroupPhase = FragmentHeaderChampionshipTableBinding.bind(includeHeaderGroupPhase);

      id = R.id.subtitleGroupPhase;
      TextView subtitleGroupPhase = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGroupPhase == null) {
        break missingId;
      }

      id = R.id.table_classification_recyclerview;
      RecyclerView tableClassificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tableClassificationRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayoutCompat.
      return new ItemListGroupTableBinding((LinearLayoutCompat) rootView,
          binding_includeHeaderGroupPhase, subtitleGroupPhase, tableClassificationRecyclerview);
    }
    // id still holds the lookup that failed, so the message names the first missing view; with
    // only the subtitle absent it ends in id/subtitleGroupPhase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
