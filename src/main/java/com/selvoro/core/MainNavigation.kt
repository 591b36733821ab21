package com.selvoro.core

/**
 * The main screen's navigation is the program's [com.selvoro.baseviews.MainNavigation].
 */
typealias MainNavigation = com.selvoro.baseviews.MainNavigation
