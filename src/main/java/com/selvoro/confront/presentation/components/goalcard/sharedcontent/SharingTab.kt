/*
 * Tab choices for the share sheet; only WITH_SCOREBOARD makes ShareScreen show the scoreboard.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

enum class SharingTab {
    WITH_SCOREBOARD,
    WITHOUT_SCOREBOARD,
}
