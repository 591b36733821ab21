package com.selvoro.baseviews.urban

import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.webcontent.WebContentActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A push that carries a content link: opening its notification goes through the splash to that content's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushContentTest : AppJobTest() {

    @Test
    fun openedPushShowsItsContent() {
        val home = AppHost.startHome("push-home")
        val link = "https://sports.example/futebol/noticia/p1.ghtml"
        val push = PushMessage(mapOf(PushMessage.EXTRA_ALERT to "Porto Verde recebe o Estrela", PushMessage.EXTRA_ACTIONS to """{"^u":"$link"}"""))
        // The person taps the posted notification; Airship hands the open to the app's listener.
        UAirship.shared().pushManager.onNotificationOpened(NotificationInfo(push, 1, null))
        val content = AppHost.follow(home, "push-content")
        // The link's page opens in the app's web content screen, named by the push's link.
        assertEquals(WebContentActivity::class.java, content.javaClass)
        // The app adds its own query parameters for the web view.
        assertTrue(content.intent.getStringExtra("FINAL_CONTENT_URI").orEmpty().startsWith("$link?"))
    }
}
