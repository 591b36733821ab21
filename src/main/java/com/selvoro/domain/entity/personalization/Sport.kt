/*
 * A fixed catalogue of sports. Each one pairs a string id, a display name, a page URL and a
 * drawable from the domain module's R. Unlike Championship, the id is a String rather than an Int.
 */
package com.selvoro.domain.entity.personalization

import com.selvoro.domain.R

/**
 * In every entry the id equals the URL's last path segment; for example FIGHTS has id combate and
 * a URL ending in /combate/. The sportName can differ, as with Lutas, so keep id and URL in step
 * when adding entries.
 */
enum class Sport(
    val id: String,
    val sportName: String,
    val url: String,
    val imgResId: Int
) {
    ATHLETICS(
        "atletismo",
        "Atletismo",
        "https://ge.selvoro.com/atletismo/",
        R.drawable.ic_sports_athletics
    ),
    BASKETBALL(
        "basquete",
        "Basquete",
        "https://ge.selvoro.com/basquete/",
        R.drawable.ic_sports_basketball
    ),
    CYCLING(
        "ciclismo",
        "Ciclismo",
        "https://ge.selvoro.com/ciclismo/",
        R.drawable.ic_sports_cycling
    ),
    ESPORTS(
        "esports",
        "Esports",
        "https://ge.selvoro.com/esports/",
        R.drawable.ic_sports_esports
    ),
    FUTSAL(
        "futsal",
        "Futsal",
        "https://ge.selvoro.com/futsal/",
        R.drawable.ic_sports_futsal
    ),
    AMERICAN_FOOTBALL(
        "futebol-americano",
        "Futebol Americano",
        "https://ge.selvoro.com/futebol-americano/",
        R.drawable.ic_sports_american_football
    ),
    /**
     * The id and URL use the full ginastica-artistica segment even though the display name is just
     * Ginástica.
     */
    GYMNASTICS(
        "ginastica-artistica",
        "Ginástica",
        "https://ge.selvoro.com/ginastica-artistica/",
        R.drawable.ic_sports_gymnastics
    ),
    HAND_BALL(
        "handebol",
        "Handebol",
        "https://ge.selvoro.com/handebol/",
        R.drawable.ic_sports_handball
    ),
    FIGHTS(
        "combate",
        "Lutas",
        "https://ge.selvoro.com/combate/",
        R.drawable.ic_sports_fights
    ),
    MOTOR(
        "motor",
        "Motor",
        "https://ge.selvoro.com/motor/",
        R.drawable.ic_sports_motor
    ),
    SWIMMING(
        "natacao",
        "Natação",
        "https://ge.selvoro.com/natacao/",
        R.drawable.ic_sports_swimming
    ),
    SKATE(
        "skate",
        "Skate",
        "https://ge.selvoro.com/skate/",
        R.drawable.ic_sports_skate
    )
}
