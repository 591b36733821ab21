/*
 * Binds the fragment_teams_grid layout to typed fields under a ConstraintLayout root: a close
 * button, a ComposeView, an ErrorView, the group RecyclerView, a placeholder container, two
 * TextViews and a NestedScrollView. Creation runs from inflate to bind, where eight children are
 * looked up in declaration order and the root itself is reused as teamsGridContainer. The object
 * does not change once built, so callers read the fields directly instead of calling findViewById.
 * A layout that lacks any of the eight ids fails at bind time rather than at first use.
 */
package com.selvoro.myteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.core.viewcomponents.ErrorView;
import com.selvoro.myteam.R;

public final class FragmentTeamsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ComposeView modalLoginComposable;

  @NonNull
  public final ErrorView myTeamErrorView;

  /**
   * Holds the same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout teamsGridContainer;

  @NonNull
  public final RecyclerView teamsGridGroupList;

  @NonNull
  public final LinearLayout teamsGridPlaceholderShieldsCtn;

  @NonNull
  public final TextView teamsGridSelectTeamTitleTxt;

  @NonNull
  public final NestedScrollView teamsGridShieldsContainer;

  @NonNull
  public final TextView teamsGridTextConfirm;

  private FragmentTeamsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnClose, @NonNull ComposeView modalLoginComposable,
      @NonNull ErrorView myTeamErrorView, @NonNull ConstraintLayout teamsGridContainer,
      @NonNull RecyclerView teamsGridGroupList,
      @NonNull LinearLayout teamsGridPlaceholderShieldsCtn,
      @NonNull TextView teamsGridSelectTeamTitleTxt,
      @NonNull NestedScrollView teamsGridShieldsContainer, @NonNull TextView teamsGridTextConfirm) {
    this.rootView = rootView;
    this.imgBtnClose = imgBtnClose;
    this.modalLoginComposable = modalLoginComposable;
    this.myTeamErrorView = myTeamErrorView;
    this.teamsGridContainer = teamsGridContainer;
    this.teamsGridGroupList = teamsGridGroupList;
    this.teamsGridPlaceholderShieldsCtn = teamsGridPlaceholderShieldsCtn;
    this.teamsGridSelectTeamTitleTxt = teamsGridSelectTeamTitleTxt;
    this.teamsGridShieldsContainer = teamsGridShieldsContainer;
    this.teamsGridTextConfirm = teamsGridTextConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced false in the inflater call and done through addView only when asked, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_teams_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_btn_close;
      ImageButton imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.modal_login_composable;
      ComposeView modalLoginComposable = ViewBindings.findChildViewById(rootView, id);
      if (modalLoginComposable == null) {
        break missingId;
      }

      id = R.id.my_team_error_view;
      ErrorView myTeamErrorView = ViewBindings.findChildViewById(rootView, id);
      if (myTeamErrorView == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, because the lookup only searches views
      // below the root. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any later child is checked.
      ConstraintLayout teamsGridContainer = (ConstraintLayout) rootView;

      // id is updated before each lookup so that a break reports the view that was missing. For
      // example, if the close button, modal and error view are present but the RecyclerView is
      // absent, the message names teams_grid_group_list.
      id = R.id.teams_grid_group_list;
      RecyclerView teamsGridGroupList = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridGroupList == null) {
        break missingId;
      }

      id = R.id.teams_grid_placeholder_shields_ctn;
      LinearLayout teamsGridPlaceholderShieldsCtn = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridPlaceholderShieldsCtn == null) {
        break missingId;
      }

      id = R.id.teams_grid_select_team_title_txt;
      TextView teamsGridSelectTeamTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridSelectTeamTitleTxt == null) {
        break missingId;
      }

      id = R.id.teams_grid_shields_container;
      NestedScrollView teamsGridShieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridShieldsContainer == null) {
        break missingId;
      }

      id = R.id.teams_grid_text_confirm;
      TextView teamsGridTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (teamsGridTextConfirm == null) {
        break missingId;
      }

      // rootView and teamsGridContainer are passed as the same object, cast twice.
      return new FragmentTeamsGridBinding((ConstraintLayout) rootView, imgBtnClose,
          modalLoginComposable, myTeamErrorView, teamsGridContainer, teamsGridGroupList,
          teamsGridPlaceholderShieldsCtn, teamsGridSelectTeamTitleTxt, teamsGridShieldsContainer,
          teamsGridTextConfirm);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
