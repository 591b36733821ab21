/*
 * Callbacks a goal card raises when it is viewed, when its share button is tapped, and when a
 * social network is picked in the share sheet.
 */
package com.selvoro.confront.presentation.components.goalcard

import com.selvoro.confront.presentation.components.goalcard.sharedcontent.SocialMedia

interface GoalCardListener {
    fun onCardView()
    fun onCardShareButtonClick(data: GoalCardData)
    fun onBottomSheetShareButtonClick(socialMedia: SocialMedia, withScoreboard: Boolean)
}
