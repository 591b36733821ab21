/*
 * Load state of one ad banner slot, tracked per key on the schedule screen.
 */
package com.selvoro.core.schedule

enum class BannerStatus {
    SUCCESS,
    ERROR,
    LOADING
}
