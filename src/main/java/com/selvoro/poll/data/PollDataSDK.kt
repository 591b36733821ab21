package com.selvoro.poll.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.selvoro.poll.data.extension.urlRaw
import com.selvoro.poll.data.local.LastVoteLocalDataSource
import com.selvoro.poll.data.local.RemainingVotesLocalDataSource
import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.Poll
import com.selvoro.poll.data.model.PollEnvironment
import com.selvoro.poll.data.model.PollType
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult
import com.selvoro.poll.data.remote.RawPollDataSourceImpl
import com.selvoro.poll.data.remote.RawService
import com.selvoro.poll.data.remote.VegasServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Singleton that manages all the poll data calls.
 */
@SuppressLint("StaticFieldLeak")
object PollDataSDK {

    private var context: Context? = null
    private var environment: PollEnvironment? = null
    private var vegasService: VegasServiceImpl? = null
    private var remainingVotesLocalDataSource: RemainingVotesLocalDataSource? = null
    private var lastVotesLocalDataSource: LastVoteLocalDataSource? = null

    private var begin: VoteBeginResult? = null

    private var logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    private val userAgent = "Android " + Build.VERSION.CODENAME
    private val userAgentInterceptor = UserAgentInterceptor(userAgent)


    private val httpclient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(userAgentInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://polls.qa.example")
        .client(httpclient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private val rawService = retrofit.create(RawService::class.java)
    private val rawPollDataSource = RawPollDataSourceImpl(rawService)

    private var url = ""

    /**
     * Call this function to get the poll. It is a suspending function and must be called inside a coroutine.
     *
     * @param url The top level url of the poll. example: https://www.example.com/poll
     *
     * @return The Poll object.
     */
    suspend fun fetchData(url: String): Poll {
        this.url = url

        return rawPollDataSource.getPoll(this.url.urlRaw())
    }

   private suspend fun beginVote(
        origin: String,
        beginVoteRequest: BeginVoteRequest
    ) = vegasService!!.beginVote(
        origin = origin,
        body = beginVoteRequest
    )

    private suspend fun commitVote(
        poll: Poll,
        globoId: String,
        commitVoteRequest: CommitVoteRequest,
        beginResult: VoteBeginResult
    ): VoteCommitResult {
        val result = vegasService!!.commitVote(commitVoteRequest = commitVoteRequest, voteBeginResult = beginResult)

        if (globoId.isEmpty()) {
            return result
        }

        if (poll.type == PollType.SINGLE) {
            lastVotesLocalDataSource?.storeLastVote(
                pollId = poll.id,
                optionId = commitVoteRequest.optionId,
                globoId = globoId
            )
        }

        if (poll.votingLimit > 0) {
            val source = remainingVotesLocalDataSource ?: return result
            source.storeRemainingVotes(
                poll.id, source.getRemainingVotes(poll.id, poll.votingLimit, globoId) - 1, globoId
            )
        }

        return result
    }

    /**
     * Call this function to vote in a poll. It is a suspending function and must be called inside a coroutine.
     *
     * @param origin The origin sent when the vote is begun.
     * @param poll The Poll object.
     * @param optionId The optionId of the option that the user wants to vote.
     * @param idToken The authorization token, it is an empty string if the user is not logged in.
     * @param captchaToken The captcha token, it is "null" by default.
     * @param globoId The user's id, it is an empty string if the user is not logged in.
     * @param globoIDCallBack The callback used to sign in, update or authorize the user.
     * @param singleAuthorized set to false to request authorization for single polls when a vote fails.
     * @param multipleAuthorized set to false to request authorization for multiple polls when a vote fails.
     *
     * @return The VoteCommitResult object or null if the vote could not be begun.
     */
    suspend fun vote(
        origin: String,
        poll: Poll,
        optionId: String,
        idToken: String,
        captchaToken: String = "null",
        globoId: String,
        globoIDCallBack: GloboIDCallBack,
        singleAuthorized: Boolean,
        multipleAuthorized: Boolean,
    ): VoteCommitResult? {

        if (captchaToken == "null") {
            try {
                val beginVoteRequest = BeginVoteRequest(
                    pollId = poll.id, idToken = idToken, voterId = globoId
                )
                begin = beginVote(origin, beginVoteRequest)
            } catch (it: Throwable) {
                checkUser(poll, idToken, globoIDCallBack, singleAuthorized, multipleAuthorized, it.message ?: "")
                begin = null
            }
        }

        begin ?: return null

        if(begin?.captcha?.type == "disabled-captcha") {
            // Wait before committing when the captcha is disabled
            delay(6000)
        }

        try {
            val commitVoteRequest = CommitVoteRequest(
                pollId = poll.id,
                idToken = idToken,
                voterId = begin!!.voterId,
                session = begin!!.session,
                captchaToken = captchaToken,
                optionId = optionId
            )

            return commitVote(poll, globoId, commitVoteRequest, begin!!)
        } catch (e: Throwable) {
            checkUser(poll, idToken, globoIDCallBack, singleAuthorized, multipleAuthorized, e.message ?: "")
            throw e
        }
    }

    /**
     * Call this method to get the remaining votes for a poll.
     *
     * @param pollId The pollId of the poll.
     * @param globoId The globoId of the user.
     *
     * @return The number of remaining votes or -1 if not available.
     */
    suspend fun getRemainingVotes(pollId: String, globoId: String): Int =
        remainingVotesLocalDataSource?.getRemainingVotes(pollId, -1, globoId) ?: -1

    /**
     * Call this method to get the lastVote for a poll.
     *
     * @param pollId The pollId of the poll.
     * @param globoId The globoId of the user.
     *
     * @return The last vote or null if not available.
     */
    suspend fun getLastVote(pollId: String, globoId: String): String? {
        return lastVotesLocalDataSource?.getLastVote(pollId, globoId)
    }

    /**
     * This method must be called before voting or reading stored votes.
     *
     * @param context The context of the application.
     * @param environment The environment of the application.
     */
    fun init(context: Context, environment: PollEnvironment) {
        this.context = context
        this.environment = environment
        vegasService = VegasServiceImpl(context, environment)
        remainingVotesLocalDataSource = RemainingVotesLocalDataSource(context)
        lastVotesLocalDataSource = LastVoteLocalDataSource(context)
    }

    private fun checkUser(
        poll: Poll,
        idToken: String,
        globoIDCallBack: GloboIDCallBack,
        singleAuthorized: Boolean,
        multipleAuthorized: Boolean,
        errorCode: String
    ) {
        if (poll.hasLogin) {
            if (idToken.isEmpty()) {
                globoIDCallBack.signIn(poll.serviceId ?: 0,
                    poll.type.value,
                    getStatus(poll.status),
                    "votacao | ${this.url}"
                )
            } else if (idToken.isNotEmpty() && errorCode.isNotEmpty()) {
                globoIDCallBack.updateUser()
            } else if (!singleAuthorized && poll.type == PollType.SINGLE) {
                globoIDCallBack.authorizeAndProvision(7140)
            } else if (!multipleAuthorized && poll.type == PollType.MULTIPLE) {
                globoIDCallBack.authorizeAndProvision(7144)
            }
        }
    }
}
