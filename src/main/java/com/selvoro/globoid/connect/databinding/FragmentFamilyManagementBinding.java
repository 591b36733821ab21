/*
 * Binds the views of the fragment_family_management layout, including two RecyclerViews and three
 * included layouts: a toolbar, a feedback scene and a user header. inflate creates the tree,
 * optionally attaches it to a parent and hands the root to bind. bind resolves sixteen required
 * children in a fixed order and wraps each include in its nested binding. It constructs the
 * instance only when every lookup succeeds; the first missing ID aborts binding with an exception
 * that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.HtmlTextView;
import com.selvoro.globoid.connect.mobile.components.BottomAction;

public final class FragmentFamilyManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LayoutGloboToolbarBinding but found under the account_management_toolbar ID, not a
   * toolbar ID.
   */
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
   * Nested binding for the included user header layout, reached through its own fields.
   */
  @NonNull
  public final LayoutUserHeaderBinding header;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout membersContent;

  /**
   * Only the RecyclerView reference is bound; no adapter is set here, so callers attach one before
   * items can show.
   */
  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final LinearLayout productsContent;

  @NonNull
  public final AppCompatTextView productsLink;

  /**
   * Like membersList, this is bound without an adapter.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Typed as HtmlTextView, so the lookup's result is assigned to that type.
   */
  @NonNull
  public final HtmlTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentFamilyManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull LayoutUserHeaderBinding header,
      @NonNull LinearLayout headerContent, @NonNull RelativeLayout loading,
      @NonNull LinearLayout membersContent, @NonNull RecyclerView membersList,
      @NonNull LinearLayout productsContent, @NonNull AppCompatTextView productsLink,
      @NonNull RecyclerView productsList, @NonNull HtmlTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.header = header;
    this.headerContent = headerContent;
    this.loading = loading;
    this.membersContent = membersContent;
    this.membersList = membersList;
    this.productsContent = productsContent;
    this.productsLink = productsLink;
    this.productsList = productsList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned view is this layout's
    // root, which bind needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_family_management, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyManagementBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing ID survives the break and is used to build
    // the error message.
    int id;
    // The order matters only for errors: a break skips all later lookups, so with header and title
    // both missing only header is reported.
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a missing view inside the toolbar layout
      // throws before bottom_action is checked.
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
      // Binds the header include; its own bind may throw for missing inner views.
      LayoutUserHeaderBinding binding_header = LayoutUserHeaderBinding.bind(header);

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.members_content;
      LinearLayout membersContent = ViewBindings.findChildViewById(rootView, id);
      if (membersContent == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.products_content;
      LinearLayout productsContent = ViewBindings.findChildViewById(rootView, id);
      if (productsContent == null) {
        break missingId;
      }

      id = R.id.products_link;
      AppCompatTextView productsLink = ViewBindings.findChildViewById(rootView, id);
      if (productsLink == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HtmlTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast needs a LinearLayout root, or it
      // throws ClassCastException.
      return new FragmentFamilyManagementBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, bottomAction, container, containerScroll, divisor,
          binding_feedbackScene, binding_header, headerContent, loading, membersContent,
          membersList, productsContent, productsLink, productsList, subtitle, title);
    }
    // Example: if members_list is absent, id holds R.id.members_list. getResourceName yields its
    // package:id/members_list name, which is joined to the fixed prefix as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
