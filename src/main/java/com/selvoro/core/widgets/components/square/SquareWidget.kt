package com.selvoro.core.widgets.components.square

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import com.selvoro.core.widgets.WidgetManager

import org.koin.java.KoinJavaComponent

internal class SquareWidget : GlanceAppWidget() {

    /**
     * Content is composed once for a single size rather than once per reported widget size.
     */
    override val sizeMode = SizeMode.Single

    private val widgetManager: WidgetManager = KoinJavaComponent.getKoin().get()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            SquareWidgetRoute(widgetManager)
        }
    }
}
