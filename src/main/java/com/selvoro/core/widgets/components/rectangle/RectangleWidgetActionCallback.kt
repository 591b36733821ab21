/*
 * Handles taps on the rectangle widget. It reads the origin and the state stored in the click's
 * action parameters and passes that state to the matching view-model handler. The view model is
 * taken from Koin's root scope when the callback is constructed. A missing state is replaced by
 * Loading. A missing origin, or WIDGET, goes to onWidgetClick.
 */
package com.selvoro.core.widgets.components.rectangle

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import org.koin.core.KoinComponent
import org.koin.java.KoinJavaComponent

class RectangleWidgetActionCallback : KoinComponent, ActionCallback {
    val viewModel: RectangleWidgetViewModel = KoinJavaComponent.getKoin()
        ._scopeRegistry
        .rootScope
        .get(RectangleWidgetViewModel::class)

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val origin = parameters[ActionParameters.Key<RectangleWidgetActionOrigin>(ACTION_ORIGIN_PARAMETER_KEY)]
        val state = parameters[ActionParameters.Key<RectangleWidgetState>(STATE_PARAMETER_KEY)]
            ?: RectangleWidgetState.Loading
        when (origin) {
            RectangleWidgetActionOrigin.SCHEDULE_BUTTON -> {
                viewModel.onScheduleButtonClick(state)
            }
            RectangleWidgetActionOrigin.NEWS_BUTTON -> {
                viewModel.onNewsButtonClick(state)
            }
            RectangleWidgetActionOrigin.VIDEOS_BUTTON -> {
                viewModel.onVideosButtonClick(state)
            }
            RectangleWidgetActionOrigin.STAY_IN_THE_LOOP_BUTTON -> {
                viewModel.onStayInTheLoopButtonClick(state)
            }
            RectangleWidgetActionOrigin.FIND_OUT_HOW_IT_WAS_BUTTON -> {
                viewModel.onFindOutHowItWasButtonClick(state)
            }
            else -> {
                viewModel.onWidgetClick(state)
            }
        }
    }

    companion object {
        /**
         * RectangleWidget writes these key names as literal strings in its clickable modifiers, so
         * both places must stay identical.
         */
        const val ACTION_ORIGIN_PARAMETER_KEY = "action_origin"
        const val STATE_PARAMETER_KEY = "state"
    }
}
