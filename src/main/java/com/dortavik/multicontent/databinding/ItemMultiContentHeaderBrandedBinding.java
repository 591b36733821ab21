/*
 * Binds the item_multi_content_header_branded layout: a LinearLayout root with a tag TextView and
 * two nested sections, each exposed as its own binding. inflate delegates to bind, which finds
 * each section root by ID and wraps it in its binding class. bind checks in the order signature
 * section, tag, title section.
 */
package com.dortavik.multicontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.multicontent.R;

@SuppressWarnings("all")
public final class ItemMultiContentHeaderBrandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a MultiContentHeaderSignatureBinding, even though it is found under the same ID that the
   * author-signature layout binds as a MultiContentHeaderTitleBinding.
   */
  @NonNull
  public final MultiContentHeaderSignatureBinding itemMultiContentHeaderAuthorSignatureTitle;

  @NonNull
  public final TextView itemMultiContentHeaderBrandedTag;

  /**
   * Nested binding built in bind from the view found under
   * item_multi_content_header_branded_title.
   */
  @NonNull
  public final MultiContentHeaderTitleBinding itemMultiContentHeaderBrandedTitle;

  private ItemMultiContentHeaderBrandedBinding(@NonNull LinearLayout rootView,
      @NonNull MultiContentHeaderSignatureBinding itemMultiContentHeaderAuthorSignatureTitle,
      @NonNull TextView itemMultiContentHeaderBrandedTag,
      @NonNull MultiContentHeaderTitleBinding itemMultiContentHeaderBrandedTitle) {
    this.rootView = rootView;
    this.itemMultiContentHeaderAuthorSignatureTitle = itemMultiContentHeaderAuthorSignatureTitle;
    this.itemMultiContentHeaderBrandedTag = itemMultiContentHeaderBrandedTag;
    this.itemMultiContentHeaderBrandedTitle = itemMultiContentHeaderBrandedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiContentHeaderBrandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiContentHeaderBrandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the inflated root; attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_content_header_branded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiContentHeaderBrandedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the ID that failed; nested binds sit between
    // lookups, so they run before later IDs are checked.
    missingId: {
      id = R.id.item_multi_content_header_author_signature_title;
      View itemMultiContentHeaderAuthorSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderAuthorSignatureTitle == null) {
        break missingId;
      }
      // Runs before the tag lookup; an exception from this nested bind propagates immediately, so
      // a missing tag would not be reported.
      MultiContentHeaderSignatureBinding binding_itemMultiContentHeaderAuthorSignatureTitle = MultiContentHeaderSignatureBinding.bind(itemMultiContentHeaderAuthorSignatureTitle);

      id = R.id.item_multi_content_header_branded_tag;
      TextView itemMultiContentHeaderBrandedTag = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderBrandedTag == null) {
        break missingId;
      }

      id = R.id.item_multi_content_header_branded_title;
      View itemMultiContentHeaderBrandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiContentHeaderBrandedTitle == null) {
        break missingId;
      }
      // Built only after the title root is found; failures inside it propagate directly rather
      // than through the message below.
      MultiContentHeaderTitleBinding binding_itemMultiContentHeaderBrandedTitle = MultiContentHeaderTitleBinding.bind(itemMultiContentHeaderBrandedTitle);

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMultiContentHeaderBrandedBinding((LinearLayout) rootView,
          binding_itemMultiContentHeaderAuthorSignatureTitle, itemMultiContentHeaderBrandedTag,
          binding_itemMultiContentHeaderBrandedTitle);
    }
    // Reached only through a break, so the message names one of the three IDs looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
