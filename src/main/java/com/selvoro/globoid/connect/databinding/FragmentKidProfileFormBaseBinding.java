/*
 * Binds the kid profile form's view tree to typed fields. inflate builds the tree from
 * R.layout.fragment_kid_profile_form_base and passes its root to bind. bind looks up fourteen
 * required descendants in a fixed order and stops at the first one it cannot find. Two of them,
 * feedback_scene and toolbar, are wrapped in their own bindings before being stored. The private
 * constructor only copies what bind found, so a caller holding an instance can use every field
 * without null checks. The root view must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView;
import com.selvoro.globoid.connect.mobile.components.BottomAction;
import com.selvoro.globoid.connect.mobile.components.CustomEditText;
import com.selvoro.globoid.connect.mobile.components.CustomSpinner;

public final class FragmentKidProfileFormBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomAction bottomAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView containerScroll;

  /**
   * Typed as plain View, so bind accepts whatever view class sits at R.id.divisor, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View divisor;

  /**
   * A binding object wrapping the view at feedback_scene; its children are reached through this
   * binding rather than through the form's root.
   */
  @NonNull
  public final LayoutFeedbackSceneBinding feedbackScene;

  @NonNull
  public final CustomEditText kidBirthdate;

  @NonNull
  public final CustomSpinner kidGender;

  @NonNull
  public final CustomEditText kidNickname;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final UserAvatarImageView subscriberProfileImage;

  @NonNull
  public final AppCompatTextView subscriberUserLabel;

  @NonNull
  public final AppCompatTextView subscriberUserName;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Built last in bind, so it exists only when all thirteen earlier ids were found.
   */
  @NonNull
  public final LayoutGloboToolbarBinding toolbar;

  /**
   * Several parameters share a type: three AppCompatTextView, two CustomEditText and two bindings
   * of different classes. Swapping the order of arguments in the call from bind would still
   * compile but would store views in the wrong fields.
   */
  private FragmentKidProfileFormBaseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomAction bottomAction, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView containerScroll, @NonNull View divisor,
      @NonNull LayoutFeedbackSceneBinding feedbackScene, @NonNull CustomEditText kidBirthdate,
      @NonNull CustomSpinner kidGender, @NonNull CustomEditText kidNickname,
      @NonNull RelativeLayout loading, @NonNull UserAvatarImageView subscriberProfileImage,
      @NonNull AppCompatTextView subscriberUserLabel,
      @NonNull AppCompatTextView subscriberUserName, @NonNull AppCompatTextView title,
      @NonNull LayoutGloboToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.container = container;
    this.containerScroll = containerScroll;
    this.divisor = divisor;
    this.feedbackScene = feedbackScene;
    this.kidBirthdate = kidBirthdate;
    this.kidGender = kidGender;
    this.kidNickname = kidNickname;
    this.loading = loading;
    this.subscriberProfileImage = subscriberProfileImage;
    this.subscriberUserLabel = subscriberUserLabel;
    this.subscriberUserName = subscriberUserName;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidProfileFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no params from a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidProfileFormBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here whatever the caller asked, so attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_kid_profile_form_base, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidProfileFormBaseBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise leaves the block with the id of the missing one.
    int id;
    // Ids are checked in declaration order, so when several are missing only the first in this
    // order is reported.
    missingId: {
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
      // The nested bind runs right after its view is found. An exception it throws escapes here,
      // before kid_birthdate and the later ids are checked.
      LayoutFeedbackSceneBinding binding_feedbackScene = LayoutFeedbackSceneBinding.bind(feedbackScene);

      id = R.id.kid_birthdate;
      CustomEditText kidBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (kidBirthdate == null) {
        break missingId;
      }

      id = R.id.kid_gender;
      CustomSpinner kidGender = ViewBindings.findChildViewById(rootView, id);
      if (kidGender == null) {
        break missingId;
      }

      id = R.id.kid_nickname;
      CustomEditText kidNickname = ViewBindings.findChildViewById(rootView, id);
      if (kidNickname == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subscriber_profile_image;
      UserAvatarImageView subscriberProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriberProfileImage == null) {
        break missingId;
      }

      id = R.id.subscriber_user_label;
      AppCompatTextView subscriberUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriberUserLabel == null) {
        break missingId;
      }

      id = R.id.subscriber_user_name;
      AppCompatTextView subscriberUserName = ViewBindings.findChildViewById(rootView, id);
      if (subscriberUserName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is looked up last. A missing toolbar id is therefore reported only when
      // all thirteen other ids resolved.
      LayoutGloboToolbarBinding binding_toolbar = LayoutGloboToolbarBinding.bind(toolbar);

      return new FragmentKidProfileFormBaseBinding((LinearLayout) rootView, bottomAction, container,
          containerScroll, divisor, binding_feedbackScene, kidBirthdate, kidGender, kidNickname,
          loading, subscriberProfileImage, subscriberUserLabel, subscriberUserName, title,
          binding_toolbar);
    }
    // id holds the value assigned just before the failing break. For example, a missing
    // R.id.kid_gender gives a message ending in ":id/kid_gender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
