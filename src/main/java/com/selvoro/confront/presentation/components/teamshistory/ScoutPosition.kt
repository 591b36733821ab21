/*
 * Chooses which side of its slot a Scout badge aligns to.
 */
package com.selvoro.confront.presentation.components.teamshistory

enum class ScoutPosition {
    LEFT,
    RIGHT
}
