/*
 * Holds typed references to the views of the view_post_game layout, so callers can reach its
 * button, play icon, progress bar and three text views without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It checks each required child id in a fixed order and only then calls
 * the private constructor, so an instance exists only when every view was found.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;

public final class ViewPostGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChronicles;

  @NonNull
  public final LinearLayout clViewPostGame;

  @NonNull
  public final ImageView icPlayHighlightMatchVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCancelVideo;

  @NonNull
  public final TextView txtResumeMatch;

  @NonNull
  public final TextView txtTimerHighlightMatch;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument is
   * present.
   */
  private ViewPostGameBinding(@NonNull LinearLayout rootView, @NonNull Button btnChronicles,
      @NonNull LinearLayout clViewPostGame, @NonNull ImageView icPlayHighlightMatchVideo,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCancelVideo, @NonNull TextView txtResumeMatch,
      @NonNull TextView txtTimerHighlightMatch) {
    this.rootView = rootView;
    this.btnChronicles = btnChronicles;
    this.clViewPostGame = clViewPostGame;
    this.icPlayHighlightMatchVideo = icPlayHighlightMatchVideo;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.txtCancelVideo = txtCancelVideo;
    this.txtResumeMatch = txtResumeMatch;
    this.txtTimerHighlightMatch = txtTimerHighlightMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a parent, the root still gets layout params
    // made for that parent, and the optional attach happens separately below. attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_post_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_chronicles;
      Button btnChronicles = ViewBindings.findChildViewById(rootView, id);
      if (btnChronicles == null) {
        break missingId;
      }

      // The root itself is used here rather than looked up, since findChildViewById searches only
      // below rootView. A root that is not a LinearLayout throws ClassCastException here, but a
      // missing btn_chronicles is reported first.
      LinearLayout clViewPostGame = (LinearLayout) rootView;

      id = R.id.ic_play_highlight_match_video;
      ImageView icPlayHighlightMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (icPlayHighlightMatchVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCancelVideo;
      TextView txtCancelVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelVideo == null) {
        break missingId;
      }

      id = R.id.txt_resume_match;
      TextView txtResumeMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeMatch == null) {
        break missingId;
      }

      id = R.id.txtTimerHighlightMatch;
      TextView txtTimerHighlightMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerHighlightMatch == null) {
        break missingId;
      }

      return new ViewPostGameBinding((LinearLayout) rootView, btnChronicles, clViewPostGame,
          icPlayHighlightMatchVideo, linearLayout, progressBar, txtCancelVideo, txtResumeMatch,
          txtTimerHighlightMatch);
    }
    // For example, if txtCancelVideo is absent, id still holds R.id.txtCancelVideo when the block
    // is left. getResourceName then gives a name of the form package:id/txtCancelVideo, and the
    // message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
