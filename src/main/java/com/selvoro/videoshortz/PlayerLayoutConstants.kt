package com.selvoro.videoshortz

import com.selvoro.ge.app.R

/** The view of a shorts page's layout that the player fragment is placed in. */
object PlayerLayoutConstants {
    val PLAYER_CONTAINER_ID = R.id.zalnoza_player_container
}
