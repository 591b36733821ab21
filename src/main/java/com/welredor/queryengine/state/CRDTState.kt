package com.welredor.queryengine.state

import kotlinx.serialization.Serializable

/**
 * The mergeable state of one query: an [ExtendedAlgebra] whose value is a [PrefixedCommands].
 */
@Serializable(with = CRDTStateSerializer::class)
data class CRDTState(val algebra: ExtendedAlgebra) {
    fun isEmpty(): Boolean = algebra == ExtendedAlgebra.Empty

    /** The same state with empty entries dropped from its groups. */
    fun clean(): CRDTState =
        CRDTState(algebra.map { v -> if (v is PrefixedCommands) v.copy(source = v.source.clean()) else v })

    /** The group of this state when it is an unbounded one, else null. */
    fun asUnbounded(): CRDTGroup.Unbounded? =
        when (val source = (algebra.value() as? PrefixedCommands)?.source) {
            is AlgebraSource.StringGroup -> source.value as? CRDTGroup.Unbounded
            is AlgebraSource.NumberGroup -> source.value as? CRDTGroup.Unbounded
            else -> null
        }

    companion object {
        fun empty(): CRDTState = CRDTState(ExtendedAlgebra.Empty)
    }
}
