/*
 * Holds typed references to the views of the fragment_associated_providers layout. The inflate
 * methods inflate that layout and pass its root to bind. bind finds eleven required views one by
 * one in a fixed order and throws on the first absent id instead of returning a partly filled
 * binding. The toolbar, feedbackScene and header entries come from included layouts and are kept
 * as binding objects built from the found views, so their inner views are reached through them.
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

public final class FragmentAssociatedProvidersBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before storing it here, so only a layout whose root is a
   * LinearLayout can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of an included view rather than the view; LayoutGloboToolbarBinding.bind builds it
   * from the view found under account_management_toolbar.
   */
  @NonNull
  public final LayoutGloboToolbarBinding accountManagementToolbar;

  @NonNull
  public final ConstraintLayout associatedProvidersContent;

  @NonNull
  public final RecyclerView associatedProvidersList;

  @NonNull
  public final AppCompatTextView bottomTitle;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final View divisor;

  /**
   * feedbackScene and header are likewise included-layout bindings, not plain views.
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
   * Called only from bind once every lookup has found its view.
   */
  private FragmentAssociatedProvidersBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGloboToolbarBinding accountManagementToolbar,
      @NonNull ConstraintLayout associatedProvidersContent,
      @NonNull RecyclerView associatedProvidersList, @NonNull AppCompatTextView bottomTitle,
      @NonNull NestedScrollView container, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull LayoutUserHeaderBinding header,
      @NonNull RelativeLayout loading, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountManagementToolbar = accountManagementToolbar;
    this.associatedProvidersContent = associatedProvidersContent;
    this.associatedProvidersList = associatedProvidersList;
    this.bottomTitle = bottomTitle;
    this.container = container;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.header = header;
    this.loading = loading;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociatedProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociatedProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the
    // inflater still returns the inflated root, which addView then attaches when asked.
    View root = inflater.inflate(R.layout.fragment_associated_providers, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order written; for example, if only loading is absent, the eight
   * lookups before it succeed, including the nested toolbar, feedbackScene and header binds, and
   * the exception names loading.
   */
  @NonNull
  public static FragmentAssociatedProvidersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.account_management_toolbar;
      View accountManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementToolbar == null) {
        break missingId;
      }
      LayoutGloboToolbarBinding binding_accountManagementToolbar = LayoutGloboToolbarBinding.bind(accountManagementToolbar);

      id = R.id.associated_providers_content;
      ConstraintLayout associatedProvidersContent = ViewBindings.findChildViewById(rootView, id);
      if (associatedProvidersContent == null) {
        break missingId;
      }

      id = R.id.associated_providers_list;
      // The result is cast to RecyclerView on assignment, so a different view class under this id
      // throws ClassCastException rather than breaking out.
      RecyclerView associatedProvidersList = ViewBindings.findChildViewById(rootView, id);
      if (associatedProvidersList == null) {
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

      id = R.id.feedback_scene;
      View feedbackScene = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScene == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so an absent include is reported
      // under feedback_scene here.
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

      // All eleven lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentAssociatedProvidersBinding((LinearLayout) rootView,
          binding_accountManagementToolbar, associatedProvidersContent, associatedProvidersList,
          bottomTitle, container, divisor, binding_feedbackScene, binding_header, loading, subtitle,
          title);
    }
    // Only a break reaches here; getResourceName renders the held id as a package:type/entry
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
