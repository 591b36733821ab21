package com.welredor.queryengine.state

import ui.ValueUtils

/** The higher of two group cutoffs; a missing one leaves the other. Cutoffs only move up. */
infix fun Comparable<Any>?.combineLimits(other: Comparable<Any>?): Comparable<Any>? =
    if (this == null) other else if (other == null) this else ValueUtils.joinValues(this, other)
