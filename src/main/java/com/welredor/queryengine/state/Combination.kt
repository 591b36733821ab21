/*
 * Merges two evaluated results, each a list of ExtendedAlgebra, under one of three strategies:
 * Append, Join or Clamp. For Add and Mul, combine walks the lists pairwise and passes each pair to
 * ExtendedAlgebra.map2 with the strategy itself, so combineWith settles Empty and ErrorValue
 * operands before any value is computed. Max and Min go to ValueUtils, or for Clamp compare whole
 * lists through GroupMerger. fold applies a matching null rule to raw values.
 */
package com.welredor.queryengine.state

import ui.ValueUtils
import com.welredor.queryengine.state.ExtendedAlgebra.Empty
import com.welredor.queryengine.state.ExtendedAlgebra.Value

/**
 * Operation used for combining results of sub expressions. Some sub expressions will use a join type of combination,
 * others will use append, and others will combine in specialised ways.
 */
sealed interface Combination {
    /**
     * The supplied fold runs only when both sides are non-null; otherwise each strategy decides
     * which side survives.
     */
    fun fold(left: Any?, right: Any?, fold: (Any?, Any?) -> Any?): Any?

    fun combine(
        operation: PrimitiveOperation,
        first: List<ExtendedAlgebra>,
        second: List<ExtendedAlgebra>,
    ): List<ExtendedAlgebra>

    object Append : Combination {
        // A null side yields the other, so fold(null, 3, f) gives 3.
        override fun fold(left: Any?, right: Any?, fold: (Any?, Any?) -> Any?): Any? =
            if (left != null && right != null) fold(left, right) else left ?: right

        // zip stops at the shorter list, so trailing entries of the longer input are dropped;
        // results are bounded only when the operation carries a bound.
        override fun combine(
            operation: PrimitiveOperation,
            first: List<ExtendedAlgebra>,
            second: List<ExtendedAlgebra>,
        ): List<ExtendedAlgebra> = when (operation) {
            is PrimitiveOperation.AddOperation -> first.asSequence().zip(second.asSequence()) { a, b ->
                ExtendedAlgebra.map2(this, a, b) { a1: Numeric, b1: Numeric ->
                    operation.bound?.let { ValueUtils.applyBound(a1 add b1, it) } ?: (a1 add b1)
                }
            }.toList()
            is PrimitiveOperation.MulOperation -> first.asSequence().zip(second.asSequence()) { a, b ->
                ExtendedAlgebra.map2(this, a, b) { a1: Numeric, b1: Numeric ->
                    operation.bound?.let { ValueUtils.applyBound(a1 mul b1, it) } ?: (a1 mul b1)
                }
            }.toList()
            is PrimitiveOperation.MaxOperation -> ValueUtils.maxElementwise(first, second, GroupMerger.merger(ExtendedAlgebra.comparator<Any>()))
            is PrimitiveOperation.MinOperation -> ValueUtils.minElementwise(first, second, GroupMerger.merger(ExtendedAlgebra.reverseComparator<Any>()))
        }
    }

    /**
     * Same structure as Append, but both Add and Mul merge paired values with
     * ValueUtils.joinValues instead of arithmetic.
     */
    object Join : Combination {
        override fun fold(left: Any?, right: Any?, fold: (Any?, Any?) -> Any?): Any? =
            if (left != null && right != null) fold(left, right) else left ?: right

        /**
         * Passing this into map2 applies the general Empty and ErrorValue rules of combineWith,
         * not the Clamp ones.
         */
        override fun combine(
            operation: PrimitiveOperation,
            first: List<ExtendedAlgebra>,
            second: List<ExtendedAlgebra>,
        ): List<ExtendedAlgebra> = when (operation) {
            is PrimitiveOperation.AddOperation -> first.asSequence().zip(second.asSequence()) { a, b ->
                ExtendedAlgebra.map2(this, a, b) { a1: Numeric, b1: Numeric ->
                    operation.bound?.let { ValueUtils.applyBound(ValueUtils.joinValues(a1, b1), it) } ?: ValueUtils.joinValues(a1, b1)
                }
            }.toList()
            is PrimitiveOperation.MulOperation -> first.asSequence().zip(second.asSequence()) { a, b ->
                ExtendedAlgebra.map2(this, a, b) { a1: Numeric, b1: Numeric ->
                    operation.bound?.let { ValueUtils.applyBound(ValueUtils.joinValues(a1, b1), it) } ?: ValueUtils.joinValues(a1, b1)
                }
            }.toList()
            is PrimitiveOperation.MaxOperation -> ValueUtils.maxElementwise(first, second, GroupMerger.merger(ExtendedAlgebra.comparator<Any>()))
            is PrimitiveOperation.MinOperation -> ValueUtils.minElementwise(first, second, GroupMerger.merger(ExtendedAlgebra.reverseComparator<Any>()))
        }
    }

    /**
     * Keeps the first argument where it wins over the second according to the operation,
     * and replaces the rest with [ExtendedAlgebra.Empty].
     */
    object Clamp : Combination {
        /**
         * A null left stays null even when right is present, so fold(null, 3, f) gives null.
         */
        override fun fold(left: Any?, right: Any?, fold: (Any?, Any?) -> Any?): Any? =
            if (left != null && right != null) fold(left, right) else left

        /**
         * Bounded operations compare pairwise; Max and Min compare whole lists and return either
         * first unchanged or one Empty per entry of second.
         */
        override fun combine(
            operation: PrimitiveOperation,
            first: List<ExtendedAlgebra>,
            second: List<ExtendedAlgebra>
        ): List<ExtendedAlgebra> = when(operation) {
            is PrimitiveOperation.BoundedOperation -> first.asSequence().zip(second.asSequence()) { a, b ->
                val aBounded = if (operation.bound != null && a.value() != null) {
                    // Only a present value is bounded, and it is assumed to be Comparable.
                    Value(ValueUtils.applyBound(a.value()!! as Comparable<Any>, operation.bound!!))
                } else {
                    // Empty and ErrorValue pass through unbounded. Under comparator's Empty <
                    // Value < Error, Value(5) against Value(3) keeps 5, Value(3) against Value(3)
                    // gives Empty, and a Value against Empty is kept.
                    a
                }

                // result is empty if b >= a
                if (ExtendedAlgebra.comparator<Comparable<Any>>().compare(aBounded, b) > 0) aBounded else Empty
            }.toList()
            // empty if a <= b
            is PrimitiveOperation.MaxOperation -> if (GroupMerger.merger(ExtendedAlgebra.comparator<Any>())
                .compare(first, second) <= 0
            ) second.map { Empty } else first
            // empty if a >= b
            is PrimitiveOperation.MinOperation -> if (GroupMerger.merger(ExtendedAlgebra.comparator<Any>())
                .compare(first, second) >= 0
            ) second.map { Empty } else first
        }
    }
}
