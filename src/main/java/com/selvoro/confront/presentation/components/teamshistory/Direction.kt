/*
 * Names one of two horizontal sides: LEFT or RIGHT.
 */
package com.selvoro.confront.presentation.components.teamshistory

enum class Direction {
    LEFT, RIGHT;

}
