/*
 * Exposes ready-made composable lambdas as properties of a singleton object: a swipe-refresh
 * indicator in the palette color and a spacer item for lazy lists, plus private lambdas that draw
 * nothing.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ui.theme.paletteColorFive

object ScheduleEventsComposables {

	/**
	 * The parameter shape matches the indicator slot of the accompanist SwipeRefresh; state and
	 * trigger distance pass through unchanged, and only the content color is set here.
	 */
	val swipeRefreshIndicatorLambda: @Composable (state: SwipeRefreshState, refreshTriggerDistance: Dp) -> Unit =
		{ state, refreshTriggerDistance ->
			SwipeRefreshIndicator(
				state = state,
				refreshTriggerDistance = refreshTriggerDistance,
				contentColor = Color.paletteColorFive
			)
		}

	/**
	 * The LazyItemScope receiver lets this be passed straight as the content of a lazy-list item,
	 * where it draws one Spacer sized by spacerModifier.
	 */
	val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = spacerModifier)
	}

	private val stringItemLambda: @Composable (item: String) -> Unit = { }
	private val emptyLambda4: @Composable () -> Unit = { }
	private val emptyLambda5: @Composable () -> Unit = { }
	private val stringLambda6: @Composable (v: String) -> Unit = { }
	private val emptyLambda7: @Composable () -> Unit = { }
	private val emptyLambda8: @Composable () -> Unit = { }
}
