/*
 * Gives typed access to a header layout that pairs a signature with a title, each held as a nested
 * binding rather than a plain view. Callers either inflate the layout through an inflate overload
 * or pass an existing root to bind. In both cases bind resolves the signature first and the title
 * second, and it fails with a NullPointerException naming the first ID it cannot find.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

public final class ItemMultiContentHeaderSimpleSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped by MultiContentHeaderSignatureBinding.bind from the child under the
   * simple-signature-signature ID.
   */
  @NonNull
  public final MultiContentHeaderSignatureBinding itemMultiContentHeaderSimpleSignatureSignature;

  @NonNull
  public final MultiContentHeaderTitleBinding itemMultiContentHeaderSimpleSignatureTitle;

  private ItemMultiContentHeaderSimpleSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull MultiContentHeaderSignatureBinding itemMultiContentHeaderSimpleSignatureSignature,
      @NonNull MultiContentHeaderTitleBinding itemMultiContentHeaderSimpleSignatureTitle) {
    this.rootView = rootView;
    this.itemMultiContentHeaderSimpleSignatureSignature = itemMultiContentHeaderSimpleSignatureSignature;
    this.itemMultiContentHeaderSimpleSignatureTitle = itemMultiContentHeaderSimpleSignatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentHeaderSimpleSignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentHeaderSimpleSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not the parent.
    // Attaching, if asked for, happens separately just below.
    View root = inflater.inflate(R.layout.item_multi_content_header_simple_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentHeaderSimpleSignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in the order signature, then title. If both children are absent, the error
    // names the signature ID, because that lookup breaks out first.
    missingId: {
      id = R.id.item_multi_content_header_simple_signature_signature;
      View itemMultiContentHeaderSimpleSignatureSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderSimpleSignatureSignature == null) {
        break missingId;
      }
      MultiContentHeaderSignatureBinding binding_itemMultiContentHeaderSimpleSignatureSignature = MultiContentHeaderSignatureBinding.bind(itemMultiContentHeaderSimpleSignatureSignature);

      id = R.id.item_multi_content_header_simple_signature_title;
      View itemMultiContentHeaderSimpleSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderSimpleSignatureTitle == null) {
        break missingId;
      }
      MultiContentHeaderTitleBinding binding_itemMultiContentHeaderSimpleSignatureTitle = MultiContentHeaderTitleBinding.bind(itemMultiContentHeaderSimpleSignatureTitle);

      // Fails with ClassCastException when the given root is not a LinearLayout.
      return new ItemMultiContentHeaderSimpleSignatureBinding((LinearLayout) rootView,
          binding_itemMultiContentHeaderSimpleSignatureSignature,
          binding_itemMultiContentHeaderSimpleSignatureTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
