/*
 * Holds typed references to the views of the fragment_tab_scale layout, in home and away pairs
 * wherever the layout has both sides. inflate produces the view tree and bind resolves it. bind
 * checks the ids one by one in a fixed order and builds a nested ViewNoScaleBinding for the
 * included layout. It then either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first id it did not find. The root must be a NestedScrollView
 * for the final cast in bind to succeed.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.selvoro.core.viewcomponents.AdBannerView;

public final class FragmentTabScaleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdBannerView adBanner;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing themselves; they position against the
   * edge of a set of referenced views.
   */
  @NonNull
  public final Barrier barrierReservesAndGameInformation;

  @NonNull
  public final Barrier barrierScaleAndCoach;

  @NonNull
  public final ConstraintLayout containerTabScale;

  @NonNull
  public final ImageView imgBadgeAway;

  @NonNull
  public final ImageView imgBadgeHome;

  /**
   * Not a View but the binding of the included layout, built in bind from the view found under
   * include_view_no_scale.
   */
  @NonNull
  public final ViewNoScaleBinding includeViewNoScale;

  @NonNull
  public final TextView lblCoachAway;

  @NonNull
  public final TextView lblCoachHome;

  @NonNull
  public final TextView lblFootballStadium;

  @NonNull
  public final TextView lblFourthReferee;

  @NonNull
  public final TextView lblGameInformation;

  @NonNull
  public final TextView lblReferee;

  @NonNull
  public final TextView lblReserves;

  @NonNull
  public final TextView lblTacticalSchemeAway;

  @NonNull
  public final TextView lblTacticalSchemeHome;

  /**
   * Declared as a plain View, so no subclass methods are available through this field.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * bind sets no adapter on any of the RecyclerView fields; the caller attaches adapters after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerViewTabScaleAssistants;

  @NonNull
  public final RecyclerView recyclerViewTabScaleAway;

  @NonNull
  public final RecyclerView recyclerViewTabScaleHome;

  @NonNull
  public final RecyclerView recyclerViewTabScaleReservesAway;

  @NonNull
  public final RecyclerView recyclerViewTabScaleReservesHome;

  @NonNull
  public final TextView txtFourthReferee;

  @NonNull
  public final TextView txtNameCoachAway;

  @NonNull
  public final TextView txtNameCoachHome;

  @NonNull
  public final TextView txtReferee;

  @NonNull
  public final TextView txtStadium;

  @NonNull
  public final TextView txtTacticalSchemeAway;

  @NonNull
  public final TextView txtTacticalSchemeHome;

  @NonNull
  public final TextView txtTeamNameAway;

  @NonNull
  public final TextView txtTeamNameHome;

  /**
   * Private, so instances come only from bind, after every argument has been found. Many
   * parameters share the type TextView or RecyclerView, so a swapped argument in the call from
   * bind would still compile. The parameter order must therefore match that call exactly.
   */
  private FragmentTabScaleBinding(@NonNull NestedScrollView rootView,
      @NonNull AdBannerView adBanner, @NonNull Barrier barrierReservesAndGameInformation,
      @NonNull Barrier barrierScaleAndCoach, @NonNull ConstraintLayout containerTabScale,
      @NonNull ImageView imgBadgeAway, @NonNull ImageView imgBadgeHome,
      @NonNull ViewNoScaleBinding includeViewNoScale, @NonNull TextView lblCoachAway,
      @NonNull TextView lblCoachHome, @NonNull TextView lblFootballStadium,
      @NonNull TextView lblFourthReferee, @NonNull TextView lblGameInformation,
      @NonNull TextView lblReferee, @NonNull TextView lblReserves,
      @NonNull TextView lblTacticalSchemeAway, @NonNull TextView lblTacticalSchemeHome,
      @NonNull View lineSeparator, @NonNull RecyclerView recyclerViewTabScaleAssistants,
      @NonNull RecyclerView recyclerViewTabScaleAway,
      @NonNull RecyclerView recyclerViewTabScaleHome,
      @NonNull RecyclerView recyclerViewTabScaleReservesAway,
      @NonNull RecyclerView recyclerViewTabScaleReservesHome, @NonNull TextView txtFourthReferee,
      @NonNull TextView txtNameCoachAway, @NonNull TextView txtNameCoachHome,
      @NonNull TextView txtReferee, @NonNull TextView txtStadium,
      @NonNull TextView txtTacticalSchemeAway, @NonNull TextView txtTacticalSchemeHome,
      @NonNull TextView txtTeamNameAway, @NonNull TextView txtTeamNameHome) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.barrierReservesAndGameInformation = barrierReservesAndGameInformation;
    this.barrierScaleAndCoach = barrierScaleAndCoach;
    this.containerTabScale = containerTabScale;
    this.imgBadgeAway = imgBadgeAway;
    this.imgBadgeHome = imgBadgeHome;
    this.includeViewNoScale = includeViewNoScale;
    this.lblCoachAway = lblCoachAway;
    this.lblCoachHome = lblCoachHome;
    this.lblFootballStadium = lblFootballStadium;
    this.lblFourthReferee = lblFourthReferee;
    this.lblGameInformation = lblGameInformation;
    this.lblReferee = lblReferee;
    this.lblReserves = lblReserves;
    this.lblTacticalSchemeAway = lblTacticalSchemeAway;
    this.lblTacticalSchemeHome = lblTacticalSchemeHome;
    this.lineSeparator = lineSeparator;
    this.recyclerViewTabScaleAssistants = recyclerViewTabScaleAssistants;
    this.recyclerViewTabScaleAway = recyclerViewTabScaleAway;
    this.recyclerViewTabScaleHome = recyclerViewTabScaleHome;
    this.recyclerViewTabScaleReservesAway = recyclerViewTabScaleReservesAway;
    this.recyclerViewTabScaleReservesHome = recyclerViewTabScaleReservesHome;
    this.txtFourthReferee = txtFourthReferee;
    this.txtNameCoachAway = txtNameCoachAway;
    this.txtNameCoachHome = txtNameCoachHome;
    this.txtReferee = txtReferee;
    this.txtStadium = txtStadium;
    this.txtTacticalSchemeAway = txtTacticalSchemeAway;
    this.txtTacticalSchemeHome = txtTacticalSchemeHome;
    this.txtTeamNameAway = txtTeamNameAway;
    this.txtTeamNameHome = txtTeamNameHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand. With
    // attachToRoot true, LayoutInflater returns the parent instead of the inflated root, and bind
    // needs the root itself. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabScaleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // pointing at exactly that view, and later ids are never checked. Example: if both
    // lbl_reserves and txt_stadium are absent, the error names lbl_reserves because it is searched
    // first.
    missingId: {
      id = R.id.ad_banner;
      AdBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.barrierReservesAndGameInformation;
      Barrier barrierReservesAndGameInformation = ViewBindings.findChildViewById(rootView, id);
      if (barrierReservesAndGameInformation == null) {
        break missingId;
      }

      id = R.id.barrierScaleAndCoach;
      Barrier barrierScaleAndCoach = ViewBindings.findChildViewById(rootView, id);
      if (barrierScaleAndCoach == null) {
        break missingId;
      }

      id = R.id.container_tab_scale;
      ConstraintLayout containerTabScale = ViewBindings.findChildViewById(rootView, id);
      if (containerTabScale == null) {
        break missingId;
      }

      id = R.id.img_badge_away;
      ImageView imgBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeAway == null) {
        break missingId;
      }

      id = R.id.img_badge_home;
      ImageView imgBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeHome == null) {
        break missingId;
      }

      id = R.id.include_view_no_scale;
      // Looked up as a plain View because wrapping the included layout is left to
      // ViewNoScaleBinding.bind, not to this class.
      View includeViewNoScale = ViewBindings.findChildViewById(rootView, id);
      if (includeViewNoScale == null) {
        break missingId;
      }
      // Built right after the include is found, so any failure raised inside the nested bind comes
      // before the remaining ids here are checked.
      ViewNoScaleBinding binding_includeViewNoScale = ViewNoScaleBinding.bind(includeViewNoScale);

      id = R.id.lbl_coach_away;
      TextView lblCoachAway = ViewBindings.findChildViewById(rootView, id);
      if (lblCoachAway == null) {
        break missingId;
      }

      id = R.id.lbl_coach_home;
      TextView lblCoachHome = ViewBindings.findChildViewById(rootView, id);
      if (lblCoachHome == null) {
        break missingId;
      }

      id = R.id.lbl_football_stadium;
      TextView lblFootballStadium = ViewBindings.findChildViewById(rootView, id);
      if (lblFootballStadium == null) {
        break missingId;
      }

      id = R.id.lbl_fourth_referee;
      TextView lblFourthReferee = ViewBindings.findChildViewById(rootView, id);
      if (lblFourthReferee == null) {
        break missingId;
      }

      id = R.id.lbl_game_information;
      TextView lblGameInformation = ViewBindings.findChildViewById(rootView, id);
      if (lblGameInformation == null) {
        break missingId;
      }

      id = R.id.lbl_referee;
      TextView lblReferee = ViewBindings.findChildViewById(rootView, id);
      if (lblReferee == null) {
        break missingId;
      }

      id = R.id.lbl_reserves;
      TextView lblReserves = ViewBindings.findChildViewById(rootView, id);
      if (lblReserves == null) {
        break missingId;
      }

      id = R.id.lbl_tactical_scheme_away;
      TextView lblTacticalSchemeAway = ViewBindings.findChildViewById(rootView, id);
      if (lblTacticalSchemeAway == null) {
        break missingId;
      }

      id = R.id.lbl_tactical_scheme_home;
      TextView lblTacticalSchemeHome = ViewBindings.findChildViewById(rootView, id);
      if (lblTacticalSchemeHome == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // Found as a plain View, matching the field's type, so the lookup accepts any view class
      // carrying this id.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab_scale_assistants;
      RecyclerView recyclerViewTabScaleAssistants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabScaleAssistants == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab_scale_away;
      RecyclerView recyclerViewTabScaleAway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabScaleAway == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab_scale_home;
      RecyclerView recyclerViewTabScaleHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabScaleHome == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab_scale_reserves_away;
      RecyclerView recyclerViewTabScaleReservesAway = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabScaleReservesAway == null) {
        break missingId;
      }

      id = R.id.recyclerView_tab_scale_reserves_home;
      RecyclerView recyclerViewTabScaleReservesHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTabScaleReservesHome == null) {
        break missingId;
      }

      id = R.id.txt_fourth_referee;
      TextView txtFourthReferee = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthReferee == null) {
        break missingId;
      }

      id = R.id.txt_name_coach_away;
      TextView txtNameCoachAway = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCoachAway == null) {
        break missingId;
      }

      id = R.id.txt_name_coach_home;
      TextView txtNameCoachHome = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCoachHome == null) {
        break missingId;
      }

      id = R.id.txt_referee;
      TextView txtReferee = ViewBindings.findChildViewById(rootView, id);
      if (txtReferee == null) {
        break missingId;
      }

      id = R.id.txt_stadium;
      TextView txtStadium = ViewBindings.findChildViewById(rootView, id);
      if (txtStadium == null) {
        break missingId;
      }

      id = R.id.txt_tactical_scheme_away;
      TextView txtTacticalSchemeAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTacticalSchemeAway == null) {
        break missingId;
      }

      id = R.id.txt_tactical_scheme_home;
      TextView txtTacticalSchemeHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTacticalSchemeHome == null) {
        break missingId;
      }

      id = R.id.txt_team_name_away;
      TextView txtTeamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamNameAway == null) {
        break missingId;
      }

      id = R.id.txt_team_name_home;
      TextView txtTeamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamNameHome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. Binding any other view that
      // holds these ids throws ClassCastException here, even after every lookup has succeeded.
      return new FragmentTabScaleBinding((NestedScrollView) rootView, adBanner,
          barrierReservesAndGameInformation, barrierScaleAndCoach, containerTabScale, imgBadgeAway,
          imgBadgeHome, binding_includeViewNoScale, lblCoachAway, lblCoachHome, lblFootballStadium,
          lblFourthReferee, lblGameInformation, lblReferee, lblReserves, lblTacticalSchemeAway,
          lblTacticalSchemeHome, lineSeparator, recyclerViewTabScaleAssistants,
          recyclerViewTabScaleAway, recyclerViewTabScaleHome, recyclerViewTabScaleReservesAway,
          recyclerViewTabScaleReservesHome, txtFourthReferee, txtNameCoachAway, txtNameCoachHome,
          txtReferee, txtStadium, txtTacticalSchemeAway, txtTacticalSchemeHome, txtTeamNameAway,
          txtTeamNameHome);
    }
    // getResourceName turns the failing id into package:type/entry form. For example, the message
    // ends in id/txt_team_name_home when that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
