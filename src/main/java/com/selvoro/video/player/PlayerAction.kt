package com.selvoro.video.player

import androidx.annotation.Keep

/**
 * Code compares the value string, which differs from the constant name.
 */
@Keep
enum class PlayerAction(val value: String) {

    /**
     * Dispatched when an user clicked on any media control notification button.
     */
    NOTIFICATION_CLICKED("playerNotificationClicked");

}
