/*
 * Models four immutable operation kinds (add, multiply, max, min), each holding a count n that
 * defaults to 1. Add and multiply also carry an optional numeric bound through BoundedOperation.
 * withN yields a copy with a new count and leaves the receiver unchanged.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {
    val n: Int

    enum class Op {
      ADD,
      MUL,
      MAX,
      MIN,
    }

    /**
     * Data-class equality compares both n and bound, so two adds with different bounds are
     * unequal.
     */
    data class AddOperation(override val n: Int = 1, override val bound: NumericValue? = null) : BoundedOperation {
      override fun withN(n: Int) = copy(n = n)

      override fun toString(): String = "Add(n=$n, bound=$bound)"
    }

    data class MulOperation(override val n: Int = 1, override val bound: NumericValue? = null) : BoundedOperation {
      override fun withN(n: Int) = copy(n = n)

      override fun toString(): String = "Mul(n=$n, bound=$bound)"
    }

    /**
     * Lets callers match Add and Mul together to read bound, while Max and Min have none.
     */
    sealed interface BoundedOperation: PrimitiveOperation {
          val bound: NumericValue?
    }

    data class MaxOperation(override val n: Int = 1) : PrimitiveOperation {
      override fun withN(n: Int) = copy(n = n)

      override fun toString(): String = "Max(n=$n)"
    }

    data class MinOperation(override val n: Int = 1) : PrimitiveOperation {
      override fun withN(n: Int) = copy(n = n)

      override fun toString(): String = "Min(n=$n)"
    }

    /**
     * Each implementation returns copy(n = n), so the original keeps its count.
     */
    fun withN(n: Int): PrimitiveOperation
}
