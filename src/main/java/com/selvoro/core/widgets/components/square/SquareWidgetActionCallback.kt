/*
 * Handles taps on the square widget. Glance runs onAction with the parameters built in
 * SquareWidgetComponent, and the state stored under "state" is passed to the view model's
 * onWidgetClick.
 */
package com.selvoro.core.widgets.components.square

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import org.koin.core.KoinComponent
import org.koin.java.KoinJavaComponent

internal class SquareWidgetActionCallback : ActionCallback, KoinComponent {
    val viewModel: SquareWidgetViewModel = KoinJavaComponent.getKoin().get()

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // When the parameters lack the state key, Loading is passed instead.
        val widgetState =
            parameters[ActionParameters.Key<SquareWidgetState>(STATE_PARAMETER_KEY)] ?: SquareWidgetState.Loading
        viewModel.onWidgetClick(widgetState)
    }

    companion object {
        const val STATE_PARAMETER_KEY = "state"
    }
}
