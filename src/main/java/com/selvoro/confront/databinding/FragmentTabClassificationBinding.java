/*
 * Binds the fragment_tab_classification layout, rooted in a NestedScrollView, to an ad banner, a
 * classification container, a title, a divider, a button, a RecyclerView and three included
 * sub-layouts, each wrapped in its own binding. inflate builds the tree and hands it to bind,
 * which checks nine children in a fixed order, wraps each include as soon as it is found, and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * missing id.
 */
package com.selvoro.confront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvoro.confront.R;
import com.selvoro.core.viewcomponents.AdBannerView;

public final class FragmentTabClassificationBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AdBannerView adBanner;

    @NonNull
    public final LinearLayout containerClassification;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final View headerChampionshipDivider;

    /**
     * Holds the nested header binding, not the included view; that view is reached through getRoot
     * on it.
     */
    @NonNull
    public final FragmentHeaderChampionshipTableBinding includeHeaderChampionshipTable;

    @NonNull
    public final ViewNoClassificationBinding includeViewNoClassification;

    @NonNull
    public final ViewInfoTableCaptionBinding includeViewTabClassificationCaption;

    @NonNull
    public final Button seeCompleteTable;

    @NonNull
    public final RecyclerView tableClassificationRecyclerview;

    private FragmentTabClassificationBinding(@NonNull NestedScrollView rootView,
            @NonNull AdBannerView adBanner, @NonNull LinearLayout containerClassification,
            @NonNull TextView contentTitle, @NonNull View headerChampionshipDivider,
            @NonNull FragmentHeaderChampionshipTableBinding includeHeaderChampionshipTable,
            @NonNull ViewNoClassificationBinding includeViewNoClassification,
            @NonNull ViewInfoTableCaptionBinding includeViewTabClassificationCaption,
            @NonNull Button seeCompleteTable, @NonNull RecyclerView tableClassificationRecyclerview) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.containerClassification = containerClassification;
        this.contentTitle = contentTitle;
        this.headerChampionshipDivider = headerChampionshipDivider;
        this.includeHeaderChampionshipTable = includeHeaderChampionshipTable;
        this.includeViewNoClassification = includeViewNoClassification;
        this.includeViewTabClassificationCaption = includeViewTabClassificationCaption;
        this.seeCompleteTable = seeCompleteTable;
        this.tableClassificationRecyclerview = tableClassificationRecyclerview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabClassificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent only provides layout params, and
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tab_classification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabClassificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters for reporting: lookups stop at the first null, so if both ad_banner
            // and see_complete_table are missing, only ad_banner is named.
            id = R.id.ad_banner;
            AdBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.container_classification;
            LinearLayout containerClassification = ViewBindings.findChildViewById(rootView, id);
            if (containerClassification == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.header_championship_divider;
            View headerChampionshipDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerChampionshipDivider == null) {
                break missingId;
            }

            id = R.id.include_header_championship_table;
            View includeHeaderChampionshipTable = ViewBindings.findChildViewById(rootView, id);
            if (includeHeaderChampionshipTable == null) {
                break missingId;
            }
            // The header include is wrapped straight away by
            // FragmentHeaderChampionshipTableBinding.bind, which can itself throw a
            // NullPointerException naming one of its own header cells, or a ClassCastException if
            // the included root is not a ConstraintLayout; either stops this bind before the later
            // ids are checked.
            FragmentHeaderChampionshipTableBinding binduiIncludeHeaderChampionshipTable = FragmentHeaderChampionshipTableBinding.bind(includeHeaderChampionshipTable);

            id = R.id.include_view_no_classification;
            View includeViewNoClassification = ViewBindings.findChildViewById(rootView, id);
            if (includeViewNoClassification == null) {
                break missingId;
            }
            // Wrapped only after its null check passes, so a missing include reports this outer
            // id, and whatever checks the nested bind makes happen here, before the caption and
            // later ids are looked up.
            ViewNoClassificationBinding binduiIncludeViewNoClassification = ViewNoClassificationBinding.bind(includeViewNoClassification);

            id = R.id.include_view_tab_classification_caption;
            View includeViewTabClassificationCaption = ViewBindings.findChildViewById(rootView, id);
            if (includeViewTabClassificationCaption == null) {
                break missingId;
            }
            ViewInfoTableCaptionBinding binduiIncludeViewTabClassificationCaption = ViewInfoTableCaptionBinding.bind(includeViewTabClassificationCaption);

            id = R.id.see_complete_table;
            Button seeCompleteTable = ViewBindings.findChildViewById(rootView, id);
            if (seeCompleteTable == null) {
                break missingId;
            }

            id = R.id.table_classification_recyclerview;
            // Last lookup; reaching the return means all nine children were found and three nested
            // bindings were built.
            RecyclerView tableClassificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (tableClassificationRecyclerview == null) {
                break missingId;
            }

            // Casting the root to NestedScrollView throws ClassCastException if the layout root is
            // another type; the three include fields receive the wrapper bindings, not the views.
            return new FragmentTabClassificationBinding((NestedScrollView) rootView, adBanner,
                    containerClassification, contentTitle, headerChampionshipDivider,
                    binduiIncludeHeaderChampionshipTable, binduiIncludeViewNoClassification,
                    binduiIncludeViewTabClassificationCaption, seeCompleteTable,
                    tableClassificationRecyclerview);
        }
        // id still holds the failed lookup: if include_view_tab_classification_caption is absent,
        // the six lookups before it passed and the message names that include.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
