/*
 * Draws a 252 by 20 dp placeholder bar with 8 dp rounded corners, painted by skeletonBrush, as a
 * restartable composable. Bit 0 of i2 says the caller left the modifier out; after the body runs
 * or is skipped, endRestartGroup may return a scope, and the lambda registered on it calls this
 * function again with the same modifier and flags.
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

public abstract class TransferCarouselTitleSkeletonKt {

    public static final void TransferCarouselTitleSkeleton(Modifier modifier, Composer composer, final int i, final int i2) {
        // Group key 944944013 is the same number passed to traceEventStart below.
        Composer composerStartRestartGroup = composer.startRestartGroup(944944013);
        // Changed flags, adjusted for the default modifier argument
        int dirty = i;
        if ((i2 & 1) != 0) {
            dirty |= 6;
        } else if ((i & 6) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(944944013, dirty, -1, "com.selvoro.globoui.components.atoms.transfermarket.TransferCarouselTitleSkeleton (TransferCarouselTitleSkeleton.kt:14)");
            }
            // Width is set before height, and clip comes after sizing, so the brush applied after
            // it paints only inside the rounded 252 by 20 dp shape.
            BoxKt.Box(SkeletonBrushKt.skeletonBrush(ClipKt.clip(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(252)), Dp.constructor_impl(20)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8))), 0L, 0L, 3, null), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A null scope means the composer returned no restart scope for this group, and then no
        // re-invocation lambda is registered.
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return TransferCarouselTitleSkeletonKt.restartTransferCarouselTitleSkeleton(modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit restartTransferCarouselTitleSkeleton(Modifier modifier, int i, int i2, Composer composer, int i3) {
        // i | 1 sets bit 0 of the flags before updateChangedFlags adjusts them, and i2 is passed
        // unchanged so an omitted modifier is again replaced by the default.
        TransferCarouselTitleSkeleton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
