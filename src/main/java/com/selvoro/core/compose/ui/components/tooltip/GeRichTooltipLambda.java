/*
 * Adapts a two-argument function call into a call to GeRichTooltipKt.GeRichTooltipButtons. The six
 * values captured in the constructor are passed first, followed by the Composer and Integer
 * received by invoke. The fields are final and set only in the constructor, so every invocation
 * passes the same config, flags, scope and states.
 */
package com.selvoro.core.compose.ui.components.tooltip;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GeRichTooltipLambda implements Function2 {

    public final GeRichTooltipConfig $config;
    public final boolean $persistent;
    public final CoroutineScope $scope;
    public final TooltipState $tooltipState;
    public final boolean $visible;
    public final MutableState $visibilityState;

    public GeRichTooltipLambda(GeRichTooltipConfig config, boolean persistent, CoroutineScope scope, TooltipState tooltipState, boolean visible, MutableState visibilityState) {
        this.$config = config;
        this.$persistent = persistent;
        this.$scope = scope;
        this.$tooltipState = tooltipState;
        this.$visible = visible;
        this.$visibilityState = visibilityState;
    }

    /**
     * Casts the first argument to Composer and the second to Integer; any other type throws
     * ClassCastException. The method returns whatever GeRichTooltipButtons returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return GeRichTooltipKt.GeRichTooltipButtons(this.$config, this.$persistent, this.$scope, this.$tooltipState, this.$visible, this.$visibilityState, (Composer) obj, (Integer) obj2);
    }
}
