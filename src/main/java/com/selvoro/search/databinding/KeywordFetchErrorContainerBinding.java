/*
 * Binds the keyword_fetch_error_container layout, exposing its LinearLayoutCompat root and an
 * AppCompatButton with id retry_button. FragmentKeywordBinding binds it as an include. It can also
 * be inflated alone through the inflate overloads, both of which end in bind.
 */
package com.selvoro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.search.R;

public final class KeywordFetchErrorContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton retryButton;

  private KeywordFetchErrorContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordFetchErrorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordFetchErrorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyword_fetch_error_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordFetchErrorContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retry_button;
      // Fails and reports retry_button when the button is absent, so a returned binding always
      // carries a non-null retryButton.
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new KeywordFetchErrorContainerBinding((LinearLayoutCompat) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
