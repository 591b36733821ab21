/*
 * Builds and stores an error report off the caller's thread: report claims a single in-progress
 * flag, then launches a coroutine that gets a short JavaScript version label, assembles an
 * ErrorEntity with user, host app and device data, and passes it to ErrorRecorder. The recording
 * outcome, quota included, is only logged, and the flag is cleared once the coroutine ends.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.ErrorRecorder.RecordFailure
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import errorreporting.ErrorEntity
import android.util.Log.getStackTraceString
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout
import app.analytics3.PlatformProvider
import errorreporting.ErrorReporter

internal class ErrorReporterImpl(
    private val errorRecorder: ErrorRecorder,
    private val userIdProvider: UserIdProvider,
    private val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    private val appId: String?,
    private val appVersion: String?,
    private val manufacturer: String?,
    private val osVersion: String?,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val currentTimeFunc: () -> Number
) : ErrorReporter {

    // Only one report is processed at a time; reports arriving meanwhile are dropped
    private val inProgress = AtomicBoolean(false)

    override fun report(message: String, e: Throwable?) {
        if (!inProgress.compareAndSet(false, true)) return

        // The time is read before launching, so it records when report was called rather than when
        // the coroutine runs.
        val timeStamp = Date(currentTimeFunc().toLong())
        coroutineScope.launch(dispatcher) {
            try {
                val jsVersion = try {
                    // Waits at most 5000 ms for the first script value. A stream error becomes its
                    // class name and an empty stream becomes a fixed text. A source map pattern
                    // match is reduced to its first group. The result is capped at 100 characters.
                    withTimeout(5000) {
                        scriptProvider.script
                            .onErrorReturn { "Error: ${it::class.qualifiedName}" }
                            .awaitFirstOrElse { "Script unavailable" }
                            .let { ErrorReportPatterns.getSourceMapPattern().matchEntire(it)?.groupValues?.getOrNull(1) ?: it }
                            .take(100)
                    }
                } catch (t: Throwable) {
                    "Error: ${t::class.qualifiedName}"
                }

                // The message is cut to 10240 characters, and missing device parts get placeholder
                // text: for example, manufacturer "Maker" with a null osVersion gives "Maker (OS
                // version unavailable)".
                val entity = ErrorEntity(
                    platform = platformProvider.getPlatform(),
                    sdkVersion = "v1.9.4 (54)",
                    qlRuntimeVersion = null,
                    welredorJavascriptVersion = jsVersion,
                    timeStamp = timeStamp,
                    userId = userIdProvider.userId(),
                    errorMessage = message.take(10240),
                    stackTrace = e?.let { getStackTraceString(it) },
                    additionDetails = null,
                    hostApp = HostApp(appId, appVersion),
                    device = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})"
                )

                // Both failure kinds are logged with the reported throwable e attached, not the
                // recorder's own cause.
                when (val result = errorRecorder.recordError(entity)) {
                    is Either.Left -> when (val reason = result.value) {
                        RecordFailure.QuotaReached -> logger.e(e) { "Could not add error, error quota reached" }
                        is RecordFailure.Other -> logger.e(e) { "Could not add error to table: ${reason.e}" }
                    }
                    is Either.Right -> logger.v { "Error successfully added to database" }
                }
            } catch (t: Throwable) {
                // Any Throwable from building or recording is logged here rather than rethrown, so
                // report never passes a failure back to its caller.
                logger.e(e) { "Could not report error due to: $t" }
            } finally {
                // Clearing the flag in finally lets the next report run after success and failure
                // alike.
                inProgress.set(false)
            }
        }
    }
}
