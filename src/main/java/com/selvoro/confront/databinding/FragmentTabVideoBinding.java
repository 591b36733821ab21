/*
 * Wraps the video tab layout: three filter buttons inside a LinearLayout row, a RecyclerView, an
 * inner ConstraintLayout, and title and subtitle texts, all resolved by id in bind. Both inflate
 * overloads funnel into bind, which checks eight ids in order and throws NullPointerException
 * naming the first one missing. The root view must be a ConstraintLayout.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class FragmentTabVideoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. clVideos is a separate ConstraintLayout found
   * beneath this root by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFilterAllVideos;

  @NonNull
  public final Button btnFilterGoalVideos;

  @NonNull
  public final Button btnFilterImportantMoveVideos;

  @NonNull
  public final ConstraintLayout clVideos;

  @NonNull
  public final LinearLayout llFiltersVideos;

  @NonNull
  public final RecyclerView recyclerViewTabVideo;

  @NonNull
  public final TextView subtitleNoVideoContent;

  @NonNull
  public final TextView titleNoVideoContent;

  /**
   * Private, so only bind constructs instances, and only after checking that each view exists.
   */
  private FragmentTabVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFilterAllVideos, @NonNull Button btnFilterGoalVideos,
      @NonNull Button btnFilterImportantMoveVideos, @NonNull ConstraintLayout clVideos,
      @NonNull LinearLayout llFiltersVideos, @NonNull RecyclerView recyclerViewTabVideo,
      @NonNull TextView subtitleNoVideoContent, @NonNull TextView titleNoVideoContent) {
    this.rootView = rootView;
    this.btnFilterAllVideos = btnFilterAllVideos;
    this.btnFilterGoalVideos = btnFilterGoalVideos;
    this.btnFilterImportantMoveVideos = btnFilterImportantMoveVideos;
    this.clVideos = clVideos;
    this.llFiltersVideos = llFiltersVideos;
    this.recyclerViewTabVideo = recyclerViewTabVideo;
    this.subtitleNoVideoContent = subtitleNoVideoContent;
    this.titleNoVideoContent = titleNoVideoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent,
    // then adds it by hand. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // The ids mix camelCase and snake_case names, and each must match the layout's id exactly.
    // Otherwise the lookup returns null and bind throws.
    missingId: {
      id = R.id.btnFilterAllVideos;
      Button btnFilterAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterAllVideos == null) {
        break missingId;
      }

      id = R.id.btnFilterGoalVideos;
      Button btnFilterGoalVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterGoalVideos == null) {
        break missingId;
      }

      id = R.id.btnFilterImportantMoveVideos;
      Button btnFilterImportantMoveVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterImportantMoveVideos == null) {
        break missingId;
      }

      id = R.id.cl_videos;
      ConstraintLayout clVideos = ViewBindings.findChildViewById(rootView, id);
      if (clVideos == null) {
        break missingId;
      }

      id = R.id.ll_filters_videos;
      LinearLayout llFiltersVideos = ViewBindings.findChildViewById(rootView, id);
      if (llFiltersVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewTabVideo;
      RecyclerView recyclerViewTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabVideo == null) {
        break missingId;
      }

      id = R.id.subtitle_no_video_content;
      TextView subtitleNoVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNoVideoContent == null) {
        break missingId;
      }

      id = R.id.title_no_video_content;
      TextView titleNoVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (titleNoVideoContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new FragmentTabVideoBinding((ConstraintLayout) rootView, btnFilterAllVideos,
          btnFilterGoalVideos, btnFilterImportantMoveVideos, clVideos, llFiltersVideos,
          recyclerViewTabVideo, subtitleNoVideoContent, titleNoVideoContent);
    }
    // For example, a layout without btnFilterGoalVideos yields a message ending in
    // id/btnFilterGoalVideos, even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
