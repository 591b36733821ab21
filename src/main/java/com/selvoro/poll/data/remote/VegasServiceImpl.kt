/*
 * Carries out votes by running a script in a hidden WebView. beginVote and commitVote each store a
 * callback, suspend, and call a script function. The script later reports back through
 * VegasJavaScriptInterface into the handle methods, which parse the JSON and resume the waiting
 * coroutine. There is one callback slot per step, so a new call replaces the stored callback of
 * its kind.
 */
package com.selvoro.poll.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvoro.poll.data.extension.readTextFromAsset
import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.PollEnvironment
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@SuppressLint("SetJavaScriptEnabled")
internal class VegasServiceImpl(context: Context, pollEnvironment: PollEnvironment) : VegasService {

    /**
     * Set by beginVote and invoked by the begin handlers with either a parsed result or an error
     * message.
     */
    private var beginCallback: ((VoteBeginResult?, String?) -> Unit)? = null
    private var commitCallback: ((VoteCommitResult?, String?) -> Unit)? = null
    private val webView: WebView = WebView(context)

    init {
        // JavaScript must be enabled for evaluateJavascript and the injected interface to work.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {}
        // Exposes this service to the page script as the global AndroidInterface, which the script
        // uses to report outcomes.
        webView.addJavascriptInterface(
            VegasJavaScriptInterface(this),
            "AndroidInterface"
        )
        val url = when (pollEnvironment) {
            PollEnvironment.QA -> "https://royale.qa.globoi.com/vegas/v2/api.js"
            PollEnvironment.PROD -> "https://votacao.selvoro.com/vegas/v2/api.js"
        }
        // Replaces the VEGAS_BASE_URL placeholder in the asset with the chosen script URL; a
        // missing asset gives an empty page.
        val html = "vegas.html".readTextFromAsset(context).orEmpty().replace(
            "VEGAS_BASE_URL",
            url
        )
        // Uses the script URL as the base URL, so the page gets that origin and its relative
        // references resolve against it.
        webView.loadDataWithBaseURL(url, html, "", "", "")
    }

    override suspend fun beginVote(origin: String, body: BeginVoteRequest): VoteBeginResult =
        suspendCoroutine { continuation ->
            beginCallback = { voteBeginResult, error ->
                if (voteBeginResult != null) {
                    continuation.resume(voteBeginResult)
                } else {
                    // With no result, the error becomes the exception text; a null error yields
                    // the text "null".
                    continuation.resumeWithException(RuntimeException(error.toString()))
                }
            }
            // Quotes the arguments as string literals so their contents cannot break the call
            // expression. The return value is ignored because the outcome arrives later through
            // AndroidInterface.
            webView.evaluateJavascript(
                "beginVote(${body.pollId.toJsStringLiteral()},${body.idToken.toJsStringLiteral()})",
                null
            )
        }

    override suspend fun commitVote(
        commitVoteRequest: CommitVoteRequest,
        voteBeginResult: VoteBeginResult
    ): VoteCommitResult = suspendCoroutine { continuation ->
        commitCallback = { voteCommitResult, error ->
            if (voteCommitResult != null) {
                continuation.resume(voteCommitResult)
            } else {
                continuation.resumeWithException(RuntimeException(error.toString()))
            }
        }
        // Serialises the begin result back to JSON and then quotes it, so the script receives a
        // JSON string rather than an object.
        val jsonBeginResult =
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build().adapter(VoteBeginResult::class.java).toJson(voteBeginResult)
        webView.evaluateJavascript(
            "commitVote(${commitVoteRequest.pollId.toJsStringLiteral()},${commitVoteRequest.optionId.toJsStringLiteral()},${commitVoteRequest.idToken.toJsStringLiteral()},${jsonBeginResult.toJsStringLiteral()}, ${commitVoteRequest.captchaToken.toJsStringLiteral()})",
            null
        )
    }

    fun handleBeginVoteResponse(response: String) {
        // Malformed JSON fails the pending begin call with the parser's message instead of
        // throwing back into the bridge thread.
        val voteBeginResult = try {
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build().adapter(VoteBeginResult::class.java).fromJson(response)
        } catch (e: Exception) {
            beginCallback?.invoke(null, e.message)
            return
        }
        // If beginVote has not been called yet, the callback is null and the report is dropped.
        beginCallback?.invoke(voteBeginResult, null)
    }

    fun handleBeginVoteError(error: String) {
        beginCallback?.invoke(null, error)
    }

    /**
     * Mirrors handleBeginVoteResponse for the commit step and completes the pending commitVote.
     */
    fun handleCommitVoteResponse(response: String) {
        val voteCommitResult = try {
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build().adapter(VoteCommitResult::class.java).fromJson(response)
        } catch (e: Exception) {
            commitCallback?.invoke(null, e.message)
            return
        }
        commitCallback?.invoke(voteCommitResult, null)
    }

    fun handleCommitVoteError(error: String) {
        commitCallback?.invoke(null, error)
    }

    // Quotes and escapes a value so it is passed to the script as a plain string argument.
    private fun Any?.toJsStringLiteral(): String = JSONObject.quote(toString())
}
