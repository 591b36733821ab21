package com.selvoro.core

/**
 * The toolbar states are the program's [com.selvoro.baseviews.ToolbarState].
 */
typealias ToolbarState = com.selvoro.baseviews.ToolbarState
