/*
 * Binds the home screen's view tree to typed fields. inflate builds the tree from
 * R.layout.fragment_home and hands its root to bind. bind looks up nine required descendants by
 * id, wraps the toolbar and feedback-scene views in their own bindings, and passes everything to
 * the private constructor. Instances come only from inflate or bind, so every field is set once
 * and holds a found view or binding. A missing id stops bind with an exception naming it, and the
 * root must be a LinearLayout.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view found at account_management_toolbar, not that view
   * itself.
   */
  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final UserAvatarImageView profileImage;

  @NonNull
  public final AppCompatTextView userName;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull NestedScrollView container, @NonNull AppCompatTextView email,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull AppCompatTextView footer,
      @NonNull RelativeLayout loading, @NonNull RecyclerView menu,
      @NonNull UserAvatarImageView profileImage, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.container = container;
    this.email = email;
    this.feedbackScene = feedbackScene;
    this.footer = footer;
    this.loading = loading;
    this.menu = menu;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params for the root.
   * The root is added to parent by hand when attachToParent is true, and in that case parent must
   * be non-null or addView fails.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise leaves the block with the id of the missing one.
    int id;
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind comes from here, before the later ids are looked
      // up.
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feedback_scene;
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu;
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.profile_image;
      UserAvatarImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every id
      // was found.
      return new FragmentHomeBinding((LinearLayout) rootView, binding_accountManagementToolbar,
          container, email, binding_feedbackScene, footer, loading, menu, profileImage, userName);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    // getResourceName turns it into a package:type/name string, so a missing R.id.email yields a
    // message ending in ":id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
