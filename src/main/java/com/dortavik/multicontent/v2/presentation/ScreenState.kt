/*
 * Phases of a content load; the view model sets one for each repository Resource type.
 */
package com.dortavik.multicontent.v2.presentation

enum class ScreenState {
    LOADING,
    REFRESHING,
    ERROR,
    SUCCESS
}
