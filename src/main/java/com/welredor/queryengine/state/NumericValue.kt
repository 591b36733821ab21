package com.welredor.queryengine.state

/** The combinations name the same number type Numeric. */
typealias Numeric = NumericValue

/**
 * A number read from a query state: a whole number stays a Long until a decimal point (or an
 * operation with a Double) makes it a Double.
 */
sealed interface NumericValue : Comparable<NumericValue> {
    val number: Number

    infix fun add(other: NumericValue): NumericValue =
        if (this is LongValue && other is LongValue) LongValue(number + other.number)
        else DoubleValue(number.toDouble() + other.number.toDouble())

    infix fun mul(other: NumericValue): NumericValue =
        if (this is LongValue && other is LongValue) LongValue(number * other.number)
        else DoubleValue(number.toDouble() * other.number.toDouble())

    override fun compareTo(other: NumericValue): Int =
        if (this is LongValue && other is LongValue) number.compareTo(other.number)
        else number.toDouble().compareTo(other.number.toDouble())

    data class LongValue(override val number: Long) : NumericValue {
        fun toDoubleValue(): DoubleValue = DoubleValue(number.toDouble())
    }

    data class DoubleValue(override val number: Double) : NumericValue
}
