/*
 * Binds one session group row: a LinearLayout root with an arrow icon, a device type icon, a
 * divisor, two text views and a RecyclerView for the sessions list. inflate creates the layout and
 * hands its root to bind. bind checks six children by id in a fixed order and constructs the
 * binding only when all of them are present. The root is exposed both by getRoot and as
 * sessionGroupList.
 */
package com.selvoro.globoid.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.globoid.connect.R;

public final class ViewSessionGroupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView deviceTypeIcon;

  @NonNull
  public final View divisor;

  @NonNull
  public final AppCompatTextView hasCurrentSession;

  @NonNull
  public final AppCompatTextView platform;

  @NonNull
  public final LinearLayout sessionGroupList;

  @NonNull
  public final RecyclerView sessionsList;

  private ViewSessionGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView deviceTypeIcon, @NonNull View divisor,
      @NonNull AppCompatTextView hasCurrentSession, @NonNull AppCompatTextView platform,
      @NonNull LinearLayout sessionGroupList, @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deviceTypeIcon = deviceTypeIcon;
    this.divisor = divisor;
    this.hasCurrentSession = hasCurrentSession;
    this.platform = platform;
    this.sessionGroupList = sessionGroupList;
    this.sessionsList = sessionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after it has been inflated detached, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_session_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionGroupListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.device_type_icon;
      ImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.divisor;
      View divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.has_current_session;
      AppCompatTextView hasCurrentSession = ViewBindings.findChildViewById(rootView, id);
      if (hasCurrentSession == null) {
        break missingId;
      }

      id = R.id.platform;
      AppCompatTextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // Assigned from the root between the platform and sessions_list lookups. It involves no id,
      // so the next lookup still sets id before any failure can be reported.
      LinearLayout sessionGroupList = (LinearLayout) rootView;

      // sessions_list is checked last. If it and platform are both absent, the exception names
      // platform, because the chain stops at the first null.
      id = R.id.sessions_list;
      RecyclerView sessionsList = ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another view type.
      return new ViewSessionGroupListItemBinding((LinearLayout) rootView, arrowIcon, deviceTypeIcon,
          divisor, hasCurrentSession, platform, sessionGroupList, sessionsList);
    }
    // Converts the last id that was set into a name like
    // com.selvoro.globoid.connect:id/sessions_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
