/*
 * Captures the state and callbacks of a preference modal so that a Compose host can render it
 * later through a three-argument invoke call. Every call forwards the same captured values to
 * AddPreferenceModalKt.modalContent.
 */
package com.selvoro.personalization.ui.preference;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import compose.RowScopeContent;

import kotlin.jvm.functions.Function0;

public final class AddPreferenceModalContent implements RowScopeContent {
    public final boolean isVisible;
    public final long teamId;
    public final Function0 onDismiss;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onClose;

    public AddPreferenceModalContent(boolean isVisible, long teamId, Function0 onDismiss, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onClose) {
        this.isVisible = isVisible;
        this.teamId = teamId;
        this.onDismiss = onDismiss;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three runtime arguments are cast to ColumnScope, Composer and Integer. A caller
        // passing other types gets a ClassCastException before modalContent runs.
        return AddPreferenceModalKt.modalContent(isVisible, teamId, onDismiss, onPrimaryClick, onSecondaryClick, onClose,
                (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
