package com.selvoro.appsplatform.main

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.zenvira.VoteState
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.poll.data.GloboIDCallBack
import com.selvoro.poll.data.PollDataSDK
import com.selvoro.poll.data.model.PollEnvironment
import kotlin.math.roundToInt

/**
 * Hands a thumb tapped on a transfer's poll to the poll SDK and keeps the vote's state for the
 * transfer market's cards. The thumbs stand for the poll's two options in the poll's own order:
 * up for the first (the yes), down for the second.
 */
class PollManager {

    /** Idle until a thumb is tapped, Loading while the vote goes on, then each thumb's share. */
    var voteState: VoteState by mutableStateOf(VoteState.Idle)
        private set

    /** Readies the poll SDK; call it before [vote]. */
    fun init(context: Context) {
        PollDataSDK.init(context.applicationContext, PollEnvironment.PROD)
    }

    /**
     * Votes as a reader with no account. The result is the percentage of the votes each option
     * has once the server has counted this one; a poll or vote that fails goes back to Idle.
     */
    suspend fun vote(thumb: Thumb, pollUrl: String) {
        val index = when (thumb) {
            Thumb.UP -> 0
            Thumb.DOWN -> 1
            Thumb.NONE -> return
        }
        voteState = VoteState.Loading
        voteState = try {
            val poll = PollDataSDK.fetchData(pollUrl)
            PollDataSDK.vote(
                origin = pollUrl,
                poll = poll,
                optionId = poll.options[index].id,
                idToken = "",
                globoId = "",
                globoIDCallBack = noAccount,
                singleAuthorized = true,
                multipleAuthorized = true,
            )?.let {
                val options = PollDataSDK.fetchData(pollUrl).options
                VoteState.Result(
                    thumbsDownResult = options[1].percentage?.roundToInt() ?: 0,
                    thumbsUpResult = options[0].percentage?.roundToInt() ?: 0,
                    thumbSelected = thumb
                )
            } ?: VoteState.Idle
        } catch (e: Exception) {
            VoteState.Idle
        }
    }

    /** The market's polls are open to readers with no account: a poll that asks for sign-in is not voted. */
    private val noAccount = object : GloboIDCallBack {
        override fun signIn(serviceId: Int, voteType: String, voteStatus: String, firebaseScreen: String) = Unit

        override fun updateUser() = Unit

        override fun authorizeAndProvision(serviceId: Int) = Unit
    }
}
