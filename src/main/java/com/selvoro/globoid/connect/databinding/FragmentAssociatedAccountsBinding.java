/*
 * Holds typed references to the views of the fragment_associated_accounts layout so callers reach
 * them without id lookups. Both inflate methods inflate that layout and hand the root to bind.
 * bind looks up fifteen required views in a fixed order and either builds an instance or throws,
 * naming the first id it could not find. Three of those entries come from included layouts and are
 * stored as their own binding objects, built from the found view. Every field is final and set
 * once in the private constructor.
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

public final class FragmentAssociatedAccountsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts whatever root it receives to that class; getRoot
   * returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included toolbar, not the view itself, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  /**
   * Both this and associatedAccountsEmptyContent are required: bind throws if either id is absent,
   * so the layout must keep both.
   */
  @NonNull
  public final ConstraintLayout associatedAccountsContent;

  @NonNull
  public final ConstraintLayout associatedAccountsEmptyContent;

  @NonNull
  public final RecyclerView associatedAccountsGroupList;

  @NonNull
  public final AppCompatTextView bottomEmptyTitle;

  @NonNull
  public final AppCompatTextView bottomTitle;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final View divisor;

  @NonNull
  public final View divisorEmpty;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  /**
   * Like accountManagementToolbar, feedbackScene and header are bindings of included views rather
   * than the views themselves.
   */
  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final LayoutUserHeaderBinding header;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentAssociatedAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull ConstraintLayout associatedAccountsContent,
      @NonNull ConstraintLayout associatedAccountsEmptyContent,
      @NonNull RecyclerView associatedAccountsGroupList,
      @NonNull AppCompatTextView bottomEmptyTitle, @NonNull AppCompatTextView bottomTitle,
      @NonNull NestedScrollView container, @NonNull View divisor, @NonNull View divisorEmpty,
      @NonNull AppCompatTextView emptySubtitle, @NonNull LayoutFeedbackSceneBinding feedbackScene,
      @NonNull LayoutUserHeaderBinding header, @NonNull RelativeLayout loading,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.associatedAccountsContent = associatedAccountsContent;
    this.associatedAccountsEmptyContent = associatedAccountsEmptyContent;
    this.associatedAccountsGroupList = associatedAccountsGroupList;
    this.bottomEmptyTitle = bottomEmptyTitle;
    this.bottomTitle = bottomTitle;
    this.container = container;
    this.divisor = divisor;
    this.divisorEmpty = divisorEmpty;
    this.emptySubtitle = emptySubtitle;
    this.feedbackScene = feedbackScene;
    this.header = header;
    this.loading = loading;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the root passed to bind, which after inflate is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from any
   * parent.
   */
  @NonNull
  public static FragmentAssociatedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociatedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is left to
    // addView so the method still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_associated_accounts, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so with several ids missing the message names the first: if
   * divisor and title are both absent, the block breaks at divisor with id holding R.id.divisor.
   */
  @NonNull
  public static FragmentAssociatedAccountsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      // The nested bind runs only once the view is known to exist, so a missing include is
      // reported under its own id here.
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.associated_accounts_content;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout associatedAccountsContent = ViewBindings.findChildViewById(rootView, id);
      if (associatedAccountsContent == null) {
        break missingId;
      }

      id = R.id.associated_accounts_empty_content;
      ConstraintLayout associatedAccountsEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (associatedAccountsEmptyContent == null) {
        break missingId;
      }

      id = R.id.associated_accounts_group_list;
      RecyclerView associatedAccountsGroupList = ViewBindings.findChildViewById(rootView, id);
      if (associatedAccountsGroupList == null) {
        break missingId;
      }

      id = R.id.bottom_empty_title;
      AppCompatTextView bottomEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyTitle == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      AppCompatTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.divisor_empty;
      View divisorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (divisorEmpty == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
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
      LayoutUserHeaderBinding binding_header = LayoutUserHeaderBinding.bind(header);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentAssociatedAccountsBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, associatedAccountsContent, associatedAccountsEmptyContent,
          associatedAccountsGroupList, bottomEmptyTitle, bottomTitle, container, divisor, divisorEmpty,
          emptySubtitle, binding_feedbackScene, binding_header, loading, subtitle, title);
    }
    // Reached only through a break; getResourceName turns the held id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
