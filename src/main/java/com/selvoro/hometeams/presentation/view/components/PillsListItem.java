/*
 * Binds the shared state of a pill list to a lazy-list item callback. Each invoke passes the
 * captured pills, state objects and paddings, plus the item scope, index, Composer and int it
 * receives, to InfoPillsKt.createPillItem. One instance can serve every index, since nothing it
 * stores depends on the item.
 */
package com.selvoro.hometeams.presentation.view.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import lambdas.LazyItemContent;
import lambdas.RowScopeContent;

import java.util.List;

public final class PillsListItem implements LazyItemContent {
    public final List pills;
    public final State selectedIndex;
    public final LazyListState listState;
    public final SnapshotStateMap pillStates;
    public final RowScopeContent colors;
    public final long startPadding;
    public final long endPadding;
    public final LazyItemContent itemContent;
    /**
     * A boolean copied at construction, while expandedState is a live reference, so later writes
     * to expandedState leave this field unchanged.
     */
    public final boolean expanded;
    public final MutableState expandedState;

    public PillsListItem(List pills, State selectedIndex, LazyListState listState, SnapshotStateMap pillStates, RowScopeContent colors, long startPadding, long endPadding, LazyItemContent itemContent, boolean expanded, MutableState expandedState) {
        this.pills = pills;
        this.selectedIndex = selectedIndex;
        this.listState = listState;
        this.pillStates = pillStates;
        this.colors = colors;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.itemContent = itemContent;
        this.expanded = expanded;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // All four arguments are cast, and index and changed are also unboxed, so a null or
        // wrongly typed argument throws before createPillItem runs.
        return InfoPillsKt.createPillItem(this.pills, this.selectedIndex, this.listState, this.pillStates, this.colors, this.startPadding, this.endPadding, this.itemContent, this.expanded, this.expandedState, (LazyItemScope) itemScope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
    }
}
