/*
 * Stores every argument of one OtherTeamBlockUpdate call and replays that call when invoked as a
 * two-argument function, so only a Composer and an Integer are supplied at call time. The fields
 * are final and set once, so each replay sees the same modifier, state, callbacks, header flag,
 * item count and the two int flags.
 */
package com.selvoro.appsplatform.main.newhome.otherteamblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Calls OtherTeamBlockUpdate again with the captured arguments.
public final class OtherTeamsBlockComposable implements Function2 {
    public final boolean $showHeader;
    public final int $itemCount;
    public final OtherTeamsBlockUiState $uiState;
    public final Function1 $onRetry;
    public final Function2 $onTabSelected;
    public final Function2 $onTeamClick;
    public final Function0 $onSeeAll;
    public final Function1 $onMatchClick;
    public final Function2 $headerContent;
    public final Function2 $footerContent;
    public final Modifier $modifier;
    public final Function1 $onItemClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive in the order OtherTeamBlockUpdate takes them, not the field declaration
     * order; changed and defaultFlags are stored as given and handed back on each replay.
     */
    public OtherTeamsBlockComposable(Modifier modifier, OtherTeamsBlockUiState uiState, Function2 onTabSelected, Function2 onTeamClick, Function1 onRetry, Function0 onSeeAll, Function1 onMatchClick, Function2 headerContent, Function2 footerContent, Function1 onItemClick, boolean showHeader, int itemCount, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$onTabSelected = onTabSelected;
        this.$onTeamClick = onTeamClick;
        this.$onRetry = onRetry;
        this.$onSeeAll = onSeeAll;
        this.$onMatchClick = onMatchClick;
        this.$headerContent = headerContent;
        this.$footerContent = footerContent;
        this.$onItemClick = onItemClick;
        this.$showHeader = showHeader;
        this.$itemCount = itemCount;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg3, Object arg4) {
        // arg3 must be a Composer and arg4 an Integer or the casts throw ClassCastException; the
        // captured $$changed and $$default go ahead of them, so the two call-time values fill only
        // the last two slots.
        return OtherTeamBlockKt.OtherTeamBlockUpdate(this.$modifier, this.$uiState, this.$onTabSelected, this.$onTeamClick, this.$onRetry, this.$onSeeAll, this.$onMatchClick, this.$headerContent, this.$footerContent, this.$onItemClick, this.$showHeader, this.$itemCount, this.$$changed, this.$$default, (Composer) arg3, (Integer) arg4);
    }
}
