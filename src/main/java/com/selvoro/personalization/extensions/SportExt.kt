/*
 * Maps each Sport constant to its drawable icon id from the domain module's R class.
 */
package com.selvoro.personalization.extensions

import androidx.annotation.DrawableRes
import com.selvoro.domain.entity.personalization.Sport
import com.selvoro.domain.R

@DrawableRes
fun Sport.imageResId() = when (this) {
    Sport.ATHLETICS -> R.drawable.ic_sports_athletics
    Sport.BASKETBALL -> R.drawable.ic_sports_basketball
    Sport.CYCLING -> R.drawable.ic_sports_cycling
    Sport.ESPORTS -> R.drawable.ic_sports_esports
    Sport.FUTSAL -> R.drawable.ic_sports_futsal
    Sport.AMERICAN_FOOTBALL -> R.drawable.ic_sports_american_football
    Sport.GYMNASTICS -> R.drawable.ic_sports_gymnastics
    Sport.HAND_BALL -> R.drawable.ic_sports_handball
    Sport.FIGHTS -> R.drawable.ic_sports_fights
    Sport.MOTOR -> R.drawable.ic_sports_motor
    Sport.SWIMMING -> R.drawable.ic_sports_swimming
    Sport.SKATE -> R.drawable.ic_sports_skate
}
