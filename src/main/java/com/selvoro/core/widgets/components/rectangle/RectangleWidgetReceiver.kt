/*
 * Supplies the rectangle widget to the Glance receiver. Each read of glanceAppWidget first asks
 * the injected WidgetManager to schedule an update if needed, then returns a new RectangleWidget.
 */
package com.selvoro.core.widgets.components.rectangle

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.selvoro.core.widgets.WidgetManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class RectangleWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    private val widgetManager: WidgetManager by inject()

    override val glanceAppWidget: GlanceAppWidget
        get() {
            widgetManager.scheduleUpdateIfNeeded()
            return RectangleWidget()
        }
}
