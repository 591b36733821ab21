/*
 * Lists the tab kinds, each holding the Android string resource id for its title.
 */
package com.selvoro.confront.presentation.fragments.tab

import com.selvoro.confront.R

/**
 * Tabs of the components
 */
internal enum class TabsType(val title: Int) {
    /**
     * Declaration order sets each constant's ordinal and its position in values().
     */
    MOVE(R.string.tab_title_move),
    VIDEO(R.string.tab_title_video),
    SCALE(R.string.tab_title_scale),
    CLASSIFICATION(R.string.tab_title_classification),
}
