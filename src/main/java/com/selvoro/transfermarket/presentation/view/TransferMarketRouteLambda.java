/*
 * Holds twenty-three values fixed at construction and hands them, unchanged and in constructor
 * order, to TransferMarketRouteKt.TransferMarketScreenContent on every invoke call, with the three
 * per-call arguments added at the end. Because every field is final, each call sees the same
 * references. Values that must change between calls travel inside the State and MutableIntState
 * holders, not in the fields themselves.
 */
package com.selvoro.transfermarket.presentation.view;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb;

import content.RowScopeContent;

import app.zenvira.VoteState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Captures the route's state and callbacks and forwards them to the screen content
public final class TransferMarketRouteLambda implements RowScopeContent {
    public final float $width;
    public final List $votes;
    /**
     * The State holder is kept rather than a snapshot of its value, so the screen reads whatever
     * value it holds at the moment of each call.
     */
    public final State $y;
    public final long $data;
    public final RowScopeContent $contentHeader;
    public final SwipeOrientation $swipeOrientation;
    public final int $readByCurrentUser;
    public final int $pageCount;
    public final boolean $enabled;
    public final String $title;
    public final Function1 $onDismiss;
    public final Function1 $onBookmark;
    public final Function2 $onAutoSelectToInfo;
    public final Function1 $onTimeline;
    public final Function1 $onPlay;
    public final Function2 $onChangedBatch;
    public final Function0 $onDismissBatch;
    public final VoteState $readByState;
    public final Thumb $resultSelected;
    public final Function2 $onDrag;
    public final Function2 $onInfo;
    public final Function2 $onSelect;
    /**
     * Only the reference is stored, so writes through this holder are seen by any other code
     * holding the same instance.
     */
    public final MutableIntState $selectedRadio;

    /**
     * Parameter order matches the argument order used in invoke, so adding or moving a value means
     * changing the constructor, the fields and that call together.
     */
    public TransferMarketRouteLambda(float width, List votes, State y, long data, RowScopeContent contentHeader,
            SwipeOrientation swipeOrientation, int readByCurrentUser, int pageCount, boolean enabled, String title,
            Function1 onDismiss, Function1 onBookmark, Function2 onAutoSelectToInfo, Function1 onTimeline,
            Function1 onPlay, Function2 onChangedBatch, Function0 onDismissBatch, VoteState readByState,
            Thumb resultSelected, Function2 onDrag, Function2 onInfo, Function2 onSelect,
            MutableIntState selectedRadio) {
        this.$width = width;
        this.$votes = votes;
        this.$y = y;
        this.$data = data;
        this.$contentHeader = contentHeader;
        this.$swipeOrientation = swipeOrientation;
        this.$readByCurrentUser = readByCurrentUser;
        this.$pageCount = pageCount;
        this.$enabled = enabled;
        this.$title = title;
        this.$onDismiss = onDismiss;
        this.$onBookmark = onBookmark;
        this.$onAutoSelectToInfo = onAutoSelectToInfo;
        this.$onTimeline = onTimeline;
        this.$onPlay = onPlay;
        this.$onChangedBatch = onChangedBatch;
        this.$onDismissBatch = onDismissBatch;
        this.$readByState = readByState;
        this.$resultSelected = resultSelected;
        this.$onDrag = onDrag;
        this.$onInfo = onInfo;
        this.$onSelect = onSelect;
        this.$selectedRadio = selectedRadio;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        // The untyped arguments are cast to PaddingValues, Composer and Integer. A value of any
        // other type ends the call with ClassCastException before the screen content runs.
        return TransferMarketRouteKt.TransferMarketScreenContent($width, $votes, $y, $data, $contentHeader,
                $swipeOrientation, $readByCurrentUser, $pageCount, $enabled, $title, $onDismiss, $onBookmark,
                $onAutoSelectToInfo, $onTimeline, $onPlay, $onChangedBatch, $onDismissBatch, $readByState,
                $resultSelected, $onDrag, $onInfo, $onSelect, $selectedRadio,
                (PaddingValues) padding, (Composer) composer, (Integer) changed);
    }
}
