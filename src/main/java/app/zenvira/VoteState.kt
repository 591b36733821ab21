/*
 * Models a vote's states: idle, loading, or a result with both thumb counts and the chosen thumb.
 */
package app.zenvira

import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb

sealed class VoteState {
    data object Idle : VoteState()
    data object Loading : VoteState()
    data class Result(
        val thumbsDownResult: Int,
        val thumbsUpResult: Int,
        val thumbSelected: Thumb
    ) : VoteState()
}
