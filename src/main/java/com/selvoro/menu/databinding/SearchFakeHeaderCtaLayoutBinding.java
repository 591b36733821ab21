/*
 * Binds the views of the search_fake_header_cta_layout layout to typed fields, so callers can
 * reach each child without looking it up by id again. Both inflate methods end in bind, and
 * callers can also pass an already inflated root to bind directly. bind resolves every child by id
 * and checks that none is missing before it builds the holder. All fields are final and set once,
 * and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.selvoro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.menu.R;

public final class SearchFakeHeaderCtaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchFakeBtnContainer;

  @NonNull
  public final ImageView searchFakeHeaderArrowImg;

  @NonNull
  public final View searchFakeHeaderSeparator;

  @NonNull
  public final TextView searchFakeHeaderTitleTxt;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchFakeHeaderView;

  @NonNull
  public final TextView searchFakeSubtitleTxt;

  private SearchFakeHeaderCtaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchFakeBtnContainer, @NonNull ImageView searchFakeHeaderArrowImg,
      @NonNull View searchFakeHeaderSeparator, @NonNull TextView searchFakeHeaderTitleTxt,
      @NonNull ConstraintLayout searchFakeHeaderView, @NonNull TextView searchFakeSubtitleTxt) {
    this.rootView = rootView;
    this.searchFakeBtnContainer = searchFakeBtnContainer;
    this.searchFakeHeaderArrowImg = searchFakeHeaderArrowImg;
    this.searchFakeHeaderSeparator = searchFakeHeaderSeparator;
    this.searchFakeHeaderTitleTxt = searchFakeHeaderTitleTxt;
    this.searchFakeHeaderView = searchFakeHeaderView;
    this.searchFakeSubtitleTxt = searchFakeSubtitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFakeHeaderCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFakeHeaderCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView. This
    // means bind always gets the layout's own root and never the parent. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_fake_header_cta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFakeHeaderCtaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the null check, and the first null result breaks out
    // of this block. id then names exactly the missing view. For example, a layout without the
    // arrow image stops at the second lookup and reports search_fake_header_arrow_img.
    missingId: {
      id = R.id.search_fake_btn_container;
      ConstraintLayout searchFakeBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFakeBtnContainer == null) {
        break missingId;
      }

      id = R.id.search_fake_header_arrow_img;
      ImageView searchFakeHeaderArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (searchFakeHeaderArrowImg == null) {
        break missingId;
      }

      id = R.id.search_fake_header_separator;
      View searchFakeHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchFakeHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.search_fake_header_title_txt;
      TextView searchFakeHeaderTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchFakeHeaderTitleTxt == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout searchFakeHeaderView = (ConstraintLayout) rootView;

      id = R.id.search_fake_subtitle_txt;
      TextView searchFakeSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchFakeSubtitleTxt == null) {
        break missingId;
      }

      return new SearchFakeHeaderCtaLayoutBinding((ConstraintLayout) rootView, searchFakeBtnContainer,
          searchFakeHeaderArrowImg, searchFakeHeaderSeparator, searchFakeHeaderTitleTxt,
          searchFakeHeaderView, searchFakeSubtitleTxt);
    }
    // This point is reached only through a break. The stored id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
