/*
 * Closed set of two broadcast states: LIVE and REAL_TIME.
 */
package com.selvoro.core.domain.entity

enum class BroadcastStatus {
    LIVE,
    REAL_TIME,
}
