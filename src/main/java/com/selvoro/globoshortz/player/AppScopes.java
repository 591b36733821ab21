/*
 * Holds one process-wide coroutine scope on the main dispatcher with a supervisor job, so a
 * failing child neither cancels the scope nor its other children.
 */
package com.selvoro.globoshortz.player;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AppScopes {
    private static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));

    public static final CoroutineScope getScope() {
        return scope;
    }
}
