/*
 * Composable body that draws nothing and is shared through one INSTANCE. When it runs it only
 * opens and closes a trace section, and BannerOddsContainerSingletons wraps it under key
 * -1173811093, the same key passed to traceEventStart here.
 */
package com.selvoro.globoui.components.atoms.schedule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Empty composable content; only emits trace events. */
final class BannerOddsContainerLambda1 implements Function2 {
    public static final BannerOddsContainerLambda1 INSTANCE = new BannerOddsContainerLambda1();

    BannerOddsContainerLambda1() {
    }

    public final void invoke(Composer composer, int i) {
        // The low two bits equal 2 only when the caller marks nothing as forced or changed; e.g. i
        // = 2 with a skipping composer jumps to the group end, while i = 0 or 3 runs the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1173811093, i, -1, "com.selvoro.globoui.components.atoms.schedule.ComposableSingletons$BannerOddsContainerKt.lambda-1.<anonymous> (BannerOddsContainer.kt:28)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * The generic entry point unboxes the flags through Number, so any numeric box is accepted,
     * and it always returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
