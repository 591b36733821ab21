/*
 * Registers the square widget with Glance. Each read of glanceAppWidget first calls
 * scheduleUpdateIfNeeded on the injected manager and then returns a new SquareWidget.
 */
package com.selvoro.core.widgets.components.square

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.selvoro.core.widgets.WidgetManager

import org.koin.core.KoinComponent
import org.koin.core.inject

internal class SquareWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    private val widgetManager: WidgetManager by inject()

    override val glanceAppWidget: GlanceAppWidget
        get() = widgetManager.scheduleUpdateIfNeeded().let { SquareWidget() }
}
