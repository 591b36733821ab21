/*
 * Holds the screen's shared MutableState holders and callbacks. When invoked with a LazyListScope,
 * it hands them all to PreferenceScreenKt.preferenceList to build the list. The fields keep the
 * MutableState objects rather than their values, so each invocation sees whatever the states
 * contain at that moment.
 */
package com.selvoro.personalization.ui.preference;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreferenceScreenContent implements Function1 {
    public final MutableState teamsState;
    public final boolean isEnabled;
    public final Function0 onBack;
    public final MutableState searchState;
    public final Function1 onItemClick;
    public final MutableState sportState;
    public final MutableState championshipState;

    public PreferenceScreenContent(MutableState teamsState, boolean isEnabled, Function0 onBack, MutableState searchState, Function1 onItemClick, MutableState sportState, MutableState championshipState) {
        this.teamsState = teamsState;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.searchState = searchState;
        this.onItemClick = onItemClick;
        this.sportState = sportState;
        this.championshipState = championshipState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument must be a LazyListScope, or the cast throws a ClassCastException.
        return PreferenceScreenKt.preferenceList(teamsState, isEnabled, onBack, searchState,
                onItemClick, sportState, championshipState, (LazyListScope) obj);
    }
}
