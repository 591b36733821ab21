/*
 * Maps each Sport constant to its drawable icon, which retrieveImageResId uses when a sport entity
 * carries no image of its own.
 */
package com.selvoro.core.compose.extensions

import androidx.annotation.DrawableRes
import com.selvoro.core.R
import com.selvoro.core.domain.entity.personalization.Sport

/**
 * No else branch, so a new Sport constant must be given a drawable here before the code compiles.
 */
@DrawableRes
fun Sport.imageResId(): Int {
    return when (this) {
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
        Sport.VOLEI -> R.drawable.ic_sports_volei
    }
}
