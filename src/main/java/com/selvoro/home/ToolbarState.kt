/*
 * Names each screen whose toolbar the setupToolbar callbacks configure.
 */
package com.selvoro.home

enum class ToolbarState {
    HOME_FEED,
    SELECT_MY_TEAM,
    MY_TEAM_FEED,
    SCHEDULE,
    WATCH,
    TABLES,
    MENU,
    MENU_ITEM,
    TEAMS_GRID,
    SEARCH,
}
