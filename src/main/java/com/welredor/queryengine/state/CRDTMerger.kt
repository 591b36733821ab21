package com.welredor.queryengine.state

/**
 * Merges two states of one query: join unites what both sides saw, append adds the right side's
 * increments to the left, and delta keeps what the left side has beyond the right.
 */
interface CRDTMerger {
    fun delta(left: CRDTState, right: CRDTState): CRDTState

    fun join(left: CRDTState, right: CRDTState): CRDTState

    fun append(left: CRDTState, right: CRDTState): CRDTState

    companion object {
        fun instance(): CRDTMerger = MungerImpl
    }
}

/** One entry of a group's state map: the key and its state. */
typealias StateMapNode = Pair<Comparable<Any>, CRDTState>
