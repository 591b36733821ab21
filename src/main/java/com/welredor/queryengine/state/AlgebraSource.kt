package com.welredor.queryengine.state

/**
 * What a state holds: a tuple of values, or a group keyed by numbers (NumberGroup) or by strings
 * (StringGroup).
 */
sealed interface AlgebraSource {
    fun clean(): AlgebraSource = this

    data class Tuple(val values: List<ExtendedAlgebra>) : AlgebraSource

    data class NumberGroup(val value: CRDTGroup) : AlgebraSource {
        override fun clean(): AlgebraSource = NumberGroup(value.clean())
    }

    data class StringGroup(val value: CRDTGroup) : AlgebraSource {
        override fun clean(): AlgebraSource = StringGroup(value.clean())
    }
}
