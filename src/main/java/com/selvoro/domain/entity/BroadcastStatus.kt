/*
 * Two broadcast states, LIVE and REAL_TIME, with no attached data or behaviour.
 */
package com.selvoro.domain.entity

enum class BroadcastStatus {
    LIVE,
    REAL_TIME;
}
