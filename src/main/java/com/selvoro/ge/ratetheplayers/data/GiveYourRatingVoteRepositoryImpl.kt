/*
 * Sends one vote through a Retrofit API and only logs the outcome: the success body, the HTTP
 * error code or the exception. Nothing is returned to the caller.
 */
package com.selvoro.ge.ratetheplayers.data

import android.util.Log
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingVoteInterface
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingVoteRepository

class GiveYourRatingVoteRepositoryImpl(
    private val retrofitApi: GiveYourRatingVoteInterface
) : GiveYourRatingVoteRepository {
    override suspend fun sendVoteGiveYourRating(matchId: Int?, teamId: Int?) {
        // Null ids become empty strings here, not 0 as in the rating query.
        val safeMatchId = matchId?.toString() ?: ""
        val safeTeamId = teamId?.toString() ?: ""
        val votes = TokenVotesModelList(votos = listOf(TokenVote(playerIdToken = safeMatchId, ratingIdToken = safeTeamId)))
        try {
            val response = retrofitApi.sendVote(votes)
            if (response.isSuccessful) {
                Log.d("voteStatus", "✅ Sucesso: ${response.body()}")
            } else {
                Log.e("voteStatus", "❌ Erro: ${response.code()}")
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so callers cannot tell whether the vote was
            // sent.
            Log.e("voteStatus", "💥 Exceção: ${e.message}", e)
        }
    }
}
