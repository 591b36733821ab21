/*
 * Binds the post_agrupador layout, whose ConstraintLayout root holds a header title, a
 * LinearLayout for inner posts, a footer with title, divider and chevron button, and a tag view.
 * Callers either use inflate, which inflates the layout and then calls bind, or call bind on a
 * view they already inflated. bind resolves all six child views once and stores them in final
 * fields, so later reads need no further lookups.
 */
package com.dortavik.feedcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavik.feedcore.R;

public final class PostAgrupadorBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton postAgrupadorMateriaFooterChevron;

  @NonNull
  public final View postAgrupadorMateriaFooterDivider;

  @NonNull
  public final TextView postAgrupadorMateriaFooterTitle;

  @NonNull
  public final TextView postAgrupadorMateriaHeaderTitle;

  @NonNull
  public final LinearLayout postAgrupadorMateriaInnerPostsContainer;

  @NonNull
  public final View tagNew;

  private PostAgrupadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton postAgrupadorMateriaFooterChevron,
      @NonNull View postAgrupadorMateriaFooterDivider,
      @NonNull TextView postAgrupadorMateriaFooterTitle,
      @NonNull TextView postAgrupadorMateriaHeaderTitle,
      @NonNull LinearLayout postAgrupadorMateriaInnerPostsContainer, @NonNull View tagNew) {
    this.rootView = rootView;
    this.postAgrupadorMateriaFooterChevron = postAgrupadorMateriaFooterChevron;
    this.postAgrupadorMateriaFooterDivider = postAgrupadorMateriaFooterDivider;
    this.postAgrupadorMateriaFooterTitle = postAgrupadorMateriaFooterTitle;
    this.postAgrupadorMateriaHeaderTitle = postAgrupadorMateriaHeaderTitle;
    this.postAgrupadorMateriaInnerPostsContainer = postAgrupadorMateriaInnerPostsContainer;
    this.tagNew = tagNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static PostAgrupadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false. When attachToParent is true the root is
   * added afterwards with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static PostAgrupadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_agrupador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAgrupadorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed
    // to resolve.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block. For example, if the
    // chevron is found but the divider is not, id stays at post_agrupador_materia_footer_divider
    // and the remaining four lookups never run.
    missingId: {
      id = R.id.post_agrupador_materia_footer_chevron;
      ImageButton postAgrupadorMateriaFooterChevron = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorMateriaFooterChevron == null) {
        break missingId;
      }

      id = R.id.post_agrupador_materia_footer_divider;
      View postAgrupadorMateriaFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorMateriaFooterDivider == null) {
        break missingId;
      }

      id = R.id.post_agrupador_materia_footer_title;
      TextView postAgrupadorMateriaFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorMateriaFooterTitle == null) {
        break missingId;
      }

      id = R.id.post_agrupador_materia_header_title;
      TextView postAgrupadorMateriaHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorMateriaHeaderTitle == null) {
        break missingId;
      }

      id = R.id.post_agrupador_materia_inner_posts_container;
      LinearLayout postAgrupadorMateriaInnerPostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (postAgrupadorMateriaInnerPostsContainer == null) {
        break missingId;
      }

      id = R.id.tag_new;
      View tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PostAgrupadorBinding((ConstraintLayout) rootView,
          postAgrupadorMateriaFooterChevron, postAgrupadorMateriaFooterDivider,
          postAgrupadorMateriaFooterTitle, postAgrupadorMateriaHeaderTitle,
          postAgrupadorMateriaInnerPostsContainer, tagNew);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
