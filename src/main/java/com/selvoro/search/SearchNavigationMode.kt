/*
 * Search navigation styles; SearchActivity picks FOCUS when the videos tab is enabled.
 */
package com.selvoro.search

import androidx.annotation.Keep

@Keep
enum class SearchNavigationMode {
    STANDARD, FOCUS
}
