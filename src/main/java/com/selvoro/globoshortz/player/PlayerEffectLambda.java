/*
 * Packs the six values that the pager-driven player setup needs, so that a DisposableEffect can
 * run the lifecycle registration once Compose supplies the effect scope. invoke passes every
 * stored field, in constructor order, to PlayerContainerKt.registerLifecycleObserver and returns
 * its result.
 */
package com.selvoro.globoshortz.player;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Holds every argument of registerLifecycleObserver. It can then run later as a one-argument function
 * that receives the DisposableEffectScope.
 */
public final class PlayerEffectLambda implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final Map playerMap;
    public final int index;
    public final MutableState firstState;
    public final PagerState pagerState;
    public final MutableState secondState;

    /**
     * Only references are stored, so changes made to the map or state objects after construction
     * are visible through these same objects when invoke runs.
     */
    public PlayerEffectLambda(LifecycleOwner lifecycleOwner, Map playerMap, int index, MutableState firstState, PagerState pagerState, MutableState secondState) {
        this.lifecycleOwner = lifecycleOwner;
        this.playerMap = playerMap;
        this.index = index;
        this.firstState = firstState;
        this.pagerState = pagerState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // The argument must be a DisposableEffectScope; any other type fails this cast with
        // ClassCastException.
        return PlayerContainerKt.registerLifecycleObserver(this.lifecycleOwner, this.playerMap, this.index, this.firstState, this.pagerState, this.secondState, (DisposableEffectScope) scope);
    }
}
