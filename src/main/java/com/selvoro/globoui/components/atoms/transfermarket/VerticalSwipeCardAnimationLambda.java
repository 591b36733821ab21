/*
 * Zero-argument callback that hands eight captured values to
 * VerticalSwipeCardKt$CardItemRenderer.triggerSwipe and returns its result. It takes the same
 * constructor arguments, in the same order, as HorizontalSwipeCardAnimationLambda but calls a
 * different target.
 */
package com.selvoro.globoui.components.atoms.transfermarket;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class VerticalSwipeCardAnimationLambda implements Function0 {
    public final MutableState $offsetState;
    public final List $cards;
    public final CoroutineScope $scope;
    public final MutableIntState $pageIndex;
    public final Animatable $animatable;
    public final float $threshold;
    public final Function0 $onSwipe;
    public final MutableState $swipedState;

    /**
     * The one float, $threshold, is fixed at construction; the states, list, scope and animatable
     * are shared references, so triggerSwipe receives their contents as they are when invoke runs.
     */
    public VerticalSwipeCardAnimationLambda(MutableState mutableState, List list, CoroutineScope coroutineScope, MutableIntState mutableIntState, Animatable animatable, float f, Function0 function0, MutableState mutableState2) {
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
        return VerticalSwipeCardKt$CardItemRenderer.triggerSwipe(this.$offsetState, this.$cards, this.$scope, this.$pageIndex, this.$animatable, this.$threshold, this.$onSwipe, this.$swipedState);
    }
}
