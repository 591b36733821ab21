/*
 * Holds two shared lazy-list item lambdas that forward their scope and index to the sticky-header
 * and placeholder-row renderers, which both ignore them.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletons {
    val lambda1: @Composable LazyItemScope.(Int) -> Unit =
        { index -> StickyHeaderLambda.render(this, index) }

    val lambda2: @Composable LazyItemScope.(Int) -> Unit =
        { index -> ItemsLambda.render(this, index) }
}
