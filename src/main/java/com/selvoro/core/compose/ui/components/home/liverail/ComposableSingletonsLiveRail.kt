/*
 * Two 12 dp-wide spacer item lambdas for lazy lists, kept in an object so the same lambda
 * instances are reused across recompositions.
 */
package com.selvoro.core.compose.ui.components.home.liverail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsLiveRail {
    internal val leadingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(12.dp))
    }

    internal val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(12.dp))
    }
}
