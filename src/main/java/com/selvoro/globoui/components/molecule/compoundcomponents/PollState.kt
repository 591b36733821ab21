package com.selvoro.globoui.components.molecule.compoundcomponents

/** What the poll bar shows: skeletons while loading, the two thumbs, or the thumbs with counts. */
sealed class PollState {
    object Loading : PollState()

    object Default : PollState()

    data class Result(val firstCount: Int, val secondCount: Int) : PollState()
}
