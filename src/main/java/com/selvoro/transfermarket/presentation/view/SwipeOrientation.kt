/*
 * Names the two axes a swipe can follow: vertical or horizontal.
 */
package com.selvoro.transfermarket.presentation.view

enum class SwipeOrientation {
    VERTICAL,
    HORIZONTAL
}
