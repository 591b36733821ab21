/*
 * Holds composable lambdas for a schedule screen's lazy list and swipe-to-refresh indicator in one
 * shared object, each in a public mutable field. The non-empty ones also have a getter. Each
 * getter returns its field's current value, so assigning a new lambda to a field changes what
 * every later caller receives.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.selvoro.globoui.components.atoms.schedule.ScheduleDivider
import app.schedule.ScheduleHighlightsSkeleton
import com.selvoro.globoui.components.molecule.schedule.ScheduleEventsSkeleton
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import palette.indicatorColor

@Suppress("FunctionName", "TestFunctionName")
/**
 * Колекція лямбд, що використовуються з ScheduleEventsKt
 */
object ComposableSingletonsScheduleEventsKt {
	/**
	 * Passes the caller's state and distance unchanged to SwipeRefreshIndicator and fixes only the
	 * content color, which is read from Color.indicatorColor() on each composition.
	 */
	@JvmField
	var swipeRefreshIndicatorLambda: @Composable (state: SwipeRefreshState, distance: Dp) -> Unit =
		{ state, distance ->
			SwipeRefreshIndicator(
				state = state,
				refreshTriggerDistance = distance,
				contentColor = Color.indicatorColor()
			)
		}

	/**
	 * Takes LazyItemScope so it can be passed directly as lazy list item content, but it never
	 * uses the scope.
	 */
	@JvmField
	var highlightsSkeletonLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			ScheduleHighlightsSkeleton()
		}

	@JvmField
	var eventsSkeletonLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			ScheduleEventsSkeleton()
		}

	/**
	 * The after, before and plain divider lambdas all draw the same ScheduleDivider, and
	 * reassigning one field leaves the other two unchanged.
	 */
	@JvmField
	var dividerAfterEventLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			ScheduleDivider()
		}
	@JvmField
	var dividerBeforeEventLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			ScheduleDivider()
		}
	@JvmField
	var dividerLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			ScheduleDivider()
		}
	/**
	 * Draws an empty Spacer whose size comes only from spacerModifier.
	 */
	@JvmField
	var spacerLambda: @Composable (LazyItemScope.() -> Unit) =
		{
			Spacer(modifier = spacerModifier)
		}

	/**
	 * Ignores its string argument and draws nothing; this field and the empty ones below have no
	 * getters.
	 */
	@JvmField
	var stringLambda: @Composable (String) -> Unit = {}
	@JvmField
	var emptyLambdaA: @Composable () -> Unit = {}
	@JvmField
	var emptyLambdaB: @Composable () -> Unit = {}
	@JvmField
	var stringLambdaB: @Composable (String) -> Unit = {}
	@JvmField
	var emptyLambdaC: @Composable () -> Unit = {}
	@JvmField
	var emptyLambdaD: @Composable () -> Unit = {}

	/**
	 * Повертає лямбду, що виводить кружок завантаження
	 * @return лямбда зі змінної swipeRefreshIndicatorLambda
	 */
	fun getSwipeRefreshIndicatorLambda(): @Composable (state: SwipeRefreshState, distance: Dp) -> Unit {
		// Reads the field at call time, so a caller that stored an earlier result keeps the old
		// lambda after a reassignment.
		return swipeRefreshIndicatorLambda
	}

	/**
	 * @see highlightsSkeletonLambda
	 */
	fun getHighlightsSkeletonLambda(): @Composable LazyItemScope.() -> Unit {
		return highlightsSkeletonLambda
	}

	/**
	 * @see eventsSkeletonLambda
	 */
	fun getEventsSkeletonLambda(): @Composable LazyItemScope.() -> Unit {
		return eventsSkeletonLambda
	}

	/**
	 * @see dividerAfterEventLambda
	 */
	fun getDividerAfterEventLambda(): @Composable LazyItemScope.() -> Unit {
		return dividerAfterEventLambda
	}

	/**
	 * @see dividerBeforeEventLambda
	 */
	fun getDividerBeforeEventLambda(): @Composable LazyItemScope.() -> Unit {
		return dividerBeforeEventLambda
	}

	/**
	 * @see dividerLambda
	 */
	fun getDividerLambda(): @Composable LazyItemScope.() -> Unit {
		return dividerLambda
	}

	/**
	 * @see spacerLambda
	 */
	fun getSpacerLambda(): @Composable LazyItemScope.() -> Unit {
		return spacerLambda
	}
}
