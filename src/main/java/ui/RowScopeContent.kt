package ui

import com.selvoro.core.CurrentViewStatus

/**
 * Sets up the toolbar after a feed is opened from the carousel or the menu: the feed's editorial
 * colour, its name and the view now shown.
 */
typealias RowScopeContent = (color: String?, title: String, currentView: CurrentViewStatus) -> Unit
