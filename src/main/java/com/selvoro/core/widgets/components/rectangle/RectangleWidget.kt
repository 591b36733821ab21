package com.selvoro.core.widgets.components.rectangle

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.selvoro.core.widgets.WidgetManager
import org.koin.java.KoinJavaComponent

class RectangleWidget : GlanceAppWidget() {
    /**
     * Resolved from the Koin root scope when the widget is constructed, so Koin must already be
     * started by then.
     */
    private val widgetManager: WidgetManager = KoinJavaComponent.getKoin()
        ._scopeRegistry
        .rootScope
        .get(WidgetManager::class)

    /**
     * One layout is used whatever size the host gives.
     */
    override val sizeMode: SizeMode.Single = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { RectangleWidgetRoute(widgetManager) }
    }
}
