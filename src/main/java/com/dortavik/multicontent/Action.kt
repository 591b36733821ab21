/*
 * Lists the favorite operations whose outcomes are reported through the status classes.
 */
package com.dortavik.multicontent

enum class Action {
    LOAD_FAVORITE_STATE,
    SAVE_FAVORITE,
    REMOVE_FAVORITE
}
