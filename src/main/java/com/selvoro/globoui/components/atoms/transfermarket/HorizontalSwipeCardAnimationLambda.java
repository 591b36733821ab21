/*
 * Zero-argument callback that forwards eight captured values to
 * HorizontalSwipeCardKt$CardItemLambda.onSwipeDismiss and returns whatever that call returns. The
 * values are fixed at construction, so each invoke passes the same list, state holders, scope,
 * animatable, threshold and callback.
 */
package com.selvoro.globoui.components.atoms.transfermarket;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class HorizontalSwipeCardAnimationLambda implements Function0 {
    public final MutableState $offsetState;
    public final List $cards;
    public final CoroutineScope $scope;
    public final MutableIntState $pageIndex;
    public final Animatable $animatable;
    public final float $threshold;
    public final Function0 $onSwipe;
    public final MutableState $swipedState;

    /**
     * Only references are stored, so writes made elsewhere to the mutable states or the list are
     * what onSwipeDismiss sees on each call; $threshold, the only primitive, is fixed here.
     */
    public HorizontalSwipeCardAnimationLambda(MutableState mutableState, List list, CoroutineScope coroutineScope, MutableIntState mutableIntState, Animatable animatable, float f, Function0 function0, MutableState mutableState2) {
        this.$offsetState = mutableState;
        this.$cards = list;
        this.$scope = coroutineScope;
        this.$pageIndex = mutableIntState;
        this.$animatable = animatable;
        this.$threshold = f;
        this.$onSwipe = function0;
        this.$swipedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        return HorizontalSwipeCardKt$CardItemLambda.onSwipeDismiss(this.$offsetState, this.$cards, this.$scope, this.$pageIndex, this.$animatable, this.$threshold, this.$onSwipe, this.$swipedState);
    }
}
