/*
 * Enumerates the twelve fixed states a toolbar value can take, with no data attached to any of
 * them.
 */
package com.selvoro.baseviews

enum class ToolbarState {
    HOME_FEED,
    SELECT_MY_TEAM,
    MY_TEAM_FEED,
    MY_TEAM_FEED_CAROUSEL,
    TABLE_WEBVIEW,
    SCHEDULE,
    WATCH,
    TABLES,
    MENU,
    MENU_ITEM,
    TEAMS_GRID,
    SEARCH
}
