/*
 * Draws a 112 dp circular placeholder box painted by skeletonBrush, with an optional Modifier
 * whose omission is signalled by bit 0 of i2. It follows the restart-group pattern: it works out
 * dirty flags, runs or skips its body, then registers a lambda that calls it again with the same
 * modifier and flags plus bit 0.
 */
package com.selvoro.globoui.components.atoms.transfermarket;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import skeleton.SkeletonBrushKt;

public abstract class TransferCarouselCircleSkeletonKt {

    public static final void TransferCarouselCircleSkeleton(Modifier modifier, Composer composer, final int i, final int i2) {
        Composer composerStartRestartGroup = composer.startRestartGroup(954350069);
        // Changed flags, adjusted for the default modifier argument
        int dirty = i;
        // Worked values for the modifier slot: an omitted argument gives 6, a changed one 4 and an
        // unchanged one 2; bits the caller already set in i & 6 are kept without asking the
        // composer.
        if ((i2 & 1) != 0) {
            dirty |= 6;
        } else if ((i & 6) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        // Only dirty & 3 == 2 permits skipping: 2 and 6 can skip, while 4, and 3 or 5 where bit 0
        // is set, always run the body.
        if ((dirty & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
            // The default Modifier is substituted only on the running path, so a skipped pass
            // leaves the argument as passed, and that is what the restart lambda captures.
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(954350069, dirty, -1, "com.selvoro.globoui.components.atoms.transfermarket.TransferCarouselCircleSkeleton (TransferCarouselCircleSkeleton.kt:13)");
            }
            BoxKt.Box(SkeletonBrushKt.skeletonBrush(ClipKt.clip(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(112)), RoundedCornerShapeKt.getCircleShape()), 0L, 0L, 3, null), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TransferCarouselCircleSkeletonKt.restartTransferCarouselCircleSkeleton(modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit restartTransferCarouselCircleSkeleton(Modifier modifier, int i, int i2, Composer composer, int i3) {
        TransferCarouselCircleSkeleton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
