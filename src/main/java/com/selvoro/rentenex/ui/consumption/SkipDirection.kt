package com.selvoro.rentenex.ui.consumption

/**
 * Which way the skip button moves through the rail's videos.
 */
enum class SkipDirection {
    PREVIOUS,
    NEXT
}
