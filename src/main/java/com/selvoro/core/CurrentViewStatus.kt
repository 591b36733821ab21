/*
 * Two view states, menu and home, with no behavior attached.
 */
package com.selvoro.core

enum class CurrentViewStatus {
    MENU, HOME
}
