/*
 * Lists the tap sources that the widget reports to its action callback.
 */
package com.selvoro.core.widgets.components.rectangle

enum class RectangleWidgetActionOrigin {
    WIDGET,
    SCHEDULE_BUTTON,
    NEWS_BUTTON,
    VIDEOS_BUTTON,
    STAY_IN_THE_LOOP_BUTTON,
    FIND_OUT_HOW_IT_WAS_BUTTON,
}
