/*
 * Represents a scalar as either a number or a boolean, each convertible to the other.
 */
package com.welredor.queryengine.queries

sealed interface ScalarResult {

    // represent true and false as 1 and 0 respectively
    fun asBoolean(): Boolean
    fun asNumber(): Number

    @JvmInline
    value class NumberResult(val value: Number) : ScalarResult {
        /**
         * Any nonzero number counts as true, compared as a double, so 0.5 gives true while 0 and
         * -0.0 give false.
         */
        override fun asBoolean(): Boolean = value.toDouble() != 0.0
        override fun asNumber(): Number = value

    }

    @JvmInline
    value class BooleanResult(val value: Boolean) : ScalarResult {
        override fun asBoolean(): Boolean = value
        /**
         * True maps to the Int 1 and false to the Int 0.
         */
        override fun asNumber(): Number = if (value) 1 else 0
    }

    companion object {
        fun fromNumber(number: Number): ScalarResult = NumberResult(number)
        fun fromBoolean(boolean: Boolean): ScalarResult =
            BooleanResult(boolean)
    }
}
