/*
 * Composable body with nothing to draw, wrapped by ZenviRaSingletons as lambda1 under key
 * -815244450, the same key its trace section uses. When the composer is skipping and the low two
 * bits of the flags equal 2, it skips to its group end; otherwise it only opens and closes a trace
 * section.
 */
package com.selvoro.globoui.components.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Empty composable content; only emits trace events. */
final class ZenviRaLambda1 implements Function2 {
    public static final ZenviRaLambda1 INSTANCE = new ZenviRaLambda1();

    ZenviRaLambda1() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-815244450, i, -1, "com.selvoro.globoui.components.organism.ComposableSingletons$ZenviRaKt.lambda-1.<anonymous> (ZenviRa.kt:27)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
