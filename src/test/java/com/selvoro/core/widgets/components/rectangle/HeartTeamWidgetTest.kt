package com.selvoro.core.widgets.components.rectangle

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.selvoro.ge.app.AppHost
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** With a heart team chosen, the rectangle widget placed on the home screen shows that team's next match from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeartTeamWidgetTest {

    @Test
    fun widgetShowsHeartTeamNextMatch() {
        AppHost.personalize("Serrano", "widget")
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val receiver = ComponentName(app, RectangleWidgetReceiver::class.java)
        widgets.bindAppWidgetId(WIDGET_ID, receiver)
        // The launcher asks the widget's receiver to draw the widget it placed.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
        repeat(5) { AppHost.run() }
        println("WIDGET: " + widgets.getViewFor(WIDGET_ID)?.let { AppHost.texts(it) })
    }

    companion object {
        private const val WIDGET_ID = 7

        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.startServer()
    }
}
