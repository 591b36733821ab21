/*
 * Binds the fragment_family_member_management layout to typed fields. inflate turns the layout
 * into views, and bind then resolves twelve required children in a fixed order. Four of those
 * children are included layouts (toolbar, feedback scene, user header and owner list item); each
 * is wrapped in its own binding class before the next lookup. The result is one immutable object
 * whose root is a LinearLayout. The first missing id found ends binding with a
 * NullPointerException.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.mobile.components.BottomAction;

/**
 * The instance holds only references and no state of its own; changing the layout's ids or view
 * types has to be matched here and in bind.
 */
public final class FragmentFamilyMemberManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  @NonNull
  public final BottomAction bottomAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final View divisor;

  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  /**
   * Nested binding for the included user header layout; its children are reached through this
   * object, not through this class.
   */
  @NonNull
  public final LayoutUserHeaderBinding header;

  @NonNull
  public final RelativeLayout loading;

  /**
   * Nested binding for a single family member list item, reused here for one fixed entry rather
   * than a list.
   */
  @NonNull
  public final ViewFamilyMemberListItemBinding owner;

  /**
   * Declared as a plain TextView, so bind's lookup only requires a TextView under this id.
   */
  @NonNull
  public final TextView productsLink;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which supplies every argument after a successful
   * lookup.
   */
  private FragmentFamilyMemberManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull LayoutUserHeaderBinding header,
      @NonNull RelativeLayout loading, @NonNull ViewFamilyMemberListItemBinding owner,
      @NonNull TextView productsLink, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.header = header;
    this.loading = loading;
    this.owner = owner;
    this.productsLink = productsLink;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here supplies LayoutParams to the root, but the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_member_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberManagementBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    // id always names the view being looked up, so leaving the block at any point leaves the exact
    // missing id behind for the message below.
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.bottom_action;
      BottomAction bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_scroll;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.feedback_scene;
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include must be present and bound before loading is looked up; if header is
      // missing, loading is never checked.
      LayoutUserHeaderBinding binding_header = LayoutUserHeaderBinding.bind(header);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.owner;
      View owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }
      // Same pattern for the owner include: the found container view becomes a
      // ViewFamilyMemberListItemBinding, and the field exposes that binding, not the raw view.
      ViewFamilyMemberListItemBinding binding_owner = ViewFamilyMemberListItemBinding.bind(owner);

      id = R.id.products_link;
      TextView productsLink = ViewBindings.findChildViewById(rootView, id);
      if (productsLink == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor, which differs from the lookup order only in
      // that root comes first.
      return new FragmentFamilyMemberManagementBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, bottomAction, container, containerScroll, divisor,
          binding_feedbackScene, binding_header, loading, binding_owner, productsLink, subtitle,
          title);
    }
    // Reached only through a break, with id still set to the failed lookup; for example, a missing
    // products_link gives a message ending in ":id/products_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
