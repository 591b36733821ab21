/*
 * Represents one result slot as a present value, an absence (Empty) or a failure (ErrorValue), and
 * defines how two slots merge and how they order. combineWith is where absent and failed operands
 * are resolved, with extra rules for Clamp, and map2 builds on it so callers supply only the
 * value-on-value case. The two comparators rank the variants differently, letting Max and Min pick
 * different winners.
 */
package com.welredor.queryengine.state

import ui.ValueUtils
import com.welredor.queryengine.state.Combination.Clamp

sealed interface ExtendedAlgebra {
    /**
     * Only a present value is transformed; Empty and ErrorValue come back as they are.
     */
    fun map(f: (Any) -> Any): ExtendedAlgebra

    fun value(): Any?

    data class Value(val v: Any) : ExtendedAlgebra {
        override fun map(f: (Any) -> Any) = AlgebraUtils.map(this, f)

        override fun value(): Any? = AlgebraUtils.valueOrNull(this)
    }

    object Empty : ExtendedAlgebra {
        override fun map(f: (Any) -> Any) = AlgebraUtils.map(this, f)

        override fun value(): Nothing? = AlgebraUtils.valueOrNull(this) as Nothing?
    }

    data class ErrorValue(val error: String) : ExtendedAlgebra {
        override fun map(f: (Any) -> Any) = AlgebraUtils.map(this, f)

        override fun value(): Nothing? = AlgebraUtils.valueOrNull(this) as Nothing?

        override fun toString(): String = "Error(error=$error)"
    }

    object AlgebraUtils {

        /**
         * Empty and ErrorValue both give null, so null does not tell them apart.
         */
        fun valueOrNull(algebra: ExtendedAlgebra): Any? = when (algebra) {
            Empty,
            is ErrorValue -> null
            is Value -> algebra.v
        }

        fun map(algebra: ExtendedAlgebra, f: (Any) -> Any): ExtendedAlgebra = when (algebra) {
            Empty,
            is ErrorValue -> algebra
            is Value -> Value(f(algebra.v))
        }
    }

    companion object {
        fun fromNullable(v: Any?) = if (v == null) Empty else Value(v)

        /**
         * Branch order matters. For Clamp, two errors keep first when its text is greater and give
         * Empty when smaller, while equal texts fall through and are joined. Otherwise Empty
         * yields the other operand, a Value against an error yields the error, and only two Values
         * reach the callback.
         */
        fun combineWith(
            combination: Combination,
            first: ExtendedAlgebra,
            second: ExtendedAlgebra,
            value: (Any, Any) -> ExtendedAlgebra,
        ): ExtendedAlgebra = when {
            // Handle Clamp differently for Error and Empty
            combination == Clamp && first is ErrorValue && second is ErrorValue && first.error > second.error -> first
            combination == Clamp && first is ErrorValue && second is ErrorValue && first.error < second.error -> Empty
            // Under Clamp an absent second never removes first, and an absent first is never
            // filled from second.
            combination == Clamp && second is Empty -> first
            combination == Clamp && first is Empty -> Empty

            else -> when (first) {
                is Value -> when (second) {
                    // both exist
                    is Value -> value(first.v, second.v)
                    Empty -> first
                    is ErrorValue -> second
                }

                // Either one is empty or both are empty
                Empty -> second

                // Either one is error
                is ErrorValue -> if (second is ErrorValue) ErrorValue(ValueUtils.joinValues(first.error, second.error)) else first
            }
        }

        /**
         * The casts to T are unchecked here, so a type mismatch surfaces inside the callback.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> map2(combination: Combination, first: ExtendedAlgebra, second: ExtendedAlgebra, value: (T, T) -> T): ExtendedAlgebra {
            return combineWith(combination, first, second) { l, r ->
                Value(value(l as T, r as T))
            }
        }

        /**
         * Ordering:
         * Empty < Value < Error
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> comparator(): Comparator<ExtendedAlgebra> = Comparator { a1, b1 ->
            when {
                // First Empty
                Empty == a1 && Empty != b1 -> -1
                // Two Empty operands reach the else branch and compare as 0.
                Empty != a1 && Empty == b1 -> 1

                // Then Errors
                a1 is ErrorValue && b1 is ErrorValue -> ValueUtils.compareValues(a1.error, b1.error)
                a1 is ErrorValue -> 1
                b1 is ErrorValue -> -1

                // Values compare in natural order, cast to Comparable without a check.
                a1 is Value && b1 is Value -> ValueUtils.compareValues(a1.v as Comparable<Any?>, b1.v as Comparable<Any?>)

                else -> 0
            }
        }

        /**
         * Ordering:
         * Value < Error < Empty, values in their natural order
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> reverseComparator(): Comparator<ExtendedAlgebra> = Comparator { a1, b1 ->
            when {
                // First Empty
                Empty == a1 && Empty != b1 -> 1

                // Then Errors
                Empty != a1 && Empty == b1 -> -1
                a1 is ErrorValue && b1 is ErrorValue -> ValueUtils.compareValues(a1.error, b1.error)
                // Here an ErrorValue sorts below any Value, so the full ranking is Error < Value <
                // Empty.
                a1 is ErrorValue -> -1
                b1 is ErrorValue -> 1

                a1 is Value && b1 is Value -> ValueUtils.compareValues(a1.v as Comparable<Any?>, b1.v as Comparable<Any?>)

                else -> 0
            }
        }
    }
}
