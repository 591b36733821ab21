package com.welredor.queryengine.state

/**
 * What a state holds: a tuple of values, or a group keyed by numbers (Badge) or by strings
 * (GroupPayload).
 */
sealed interface AlgebraSource {
    fun clean(): AlgebraSource = this

    data class Championship2(val values: List<ExtendedAlgebra>) : AlgebraSource

    data class Badge(val value: CRDTGroup) : AlgebraSource {
        override fun clean(): AlgebraSource = Badge(value.clean())
    }

    data class GroupPayload(val value: CRDTGroup) : AlgebraSource {
        override fun clean(): AlgebraSource = GroupPayload(value.clean())
    }
}
