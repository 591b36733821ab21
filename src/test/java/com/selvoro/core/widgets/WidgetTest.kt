package com.selvoro.core.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetReceiver
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A person who chose a heart team puts the rectangle widget on the home screen: it shows that team's next match. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest : AppJobTest() {

    @Test
    fun widgetShowsHeartTeamsNextMatch() {
        AppHost.personalize("Serrano", "widget")
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        val receiver = ComponentName(app, RectangleWidgetReceiver::class.java)
        // The launcher binds a new widget id to the app's receiver, then the system asks the receiver for its views.
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        shadowOf(widgets).bindAppWidgetId(1, receiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        repeat(5) { AppHost.run() }
        val widget = shadowOf(widgets).getViewFor(1)
        val shown = AppHost.texts(widget)
        // What the home screen shows of it, in the widget's 250 x 110 dp cell.
        widget.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 250, 110)
        AppHost.savePicture(Bitmap.createBitmap(250, 110, Bitmap.Config.ARGB_8888).also { widget.draw(Canvas(it)) }, "widget-home-screen")
        // Serrano's next match in the stand-in's data (matches.json 506): against Planalto, tomorrow at 18:00.
        assertTrue(shown.containsAll(listOf("Serrano", "Planalto", "Amanhã • 18:00")))
    }
}
