/*
 * Lists three home variants, and their declared order sets each constant's ordinal.
 */
package com.selvoro.core.domain.entity.home

enum class HomeType {
    GE,
    OLYMPICS,
    PARALYMPICS
}
