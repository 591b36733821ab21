// Stand-in for the Qualtrics survey SDK, which no registry serves: keeps the project it was set up
// with, the survey properties, the visited views and the timer. There is no Qualtrics server, so
// the project has no intercepts: an evaluation finds no target.
package com.qualtrics.digital

import android.content.Context
import android.content.Intent
import android.net.Uri

enum class QualtricsLogLevel { NONE, INFO }

/** The outcome of one intercept's evaluation. */
class TargetingResult(private val passed: Boolean, val surveyUrl: String?) {
    var impressions = 0
        private set
    var clicks = 0
        private set

    fun passed() = passed

    fun recordImpression() {
        impressions++
    }

    fun recordClick() {
        clicks++
    }
}

class Properties {
    private val values = HashMap<String, Any>()

    fun setString(key: String, value: String) {
        values[key] = value
    }

    fun setNumber(key: String, value: Number) {
        values[key] = value.toDouble()
    }

    fun get(key: String): Any? = values[key]
}

class Qualtrics private constructor() {

    val properties = Properties()
    var logLevel = QualtricsLogLevel.NONE
        private set
    var projectId: String? = null
        private set
    private val viewVisits = HashMap<String, Int>()
    private var timerStartMillis = System.currentTimeMillis()

    fun setLogLevel(level: QualtricsLogLevel) {
        logLevel = level
    }

    /** The callback gets each intercept of the project with whether it initialised. */
    fun initializeProject(brandId: String, projectId: String, context: Context, callback: (Map<String, Boolean>) -> Unit) {
        this.projectId = "$brandId/$projectId"
        callback(emptyMap())
    }

    /** The callback gets each intercept's targeting result by intercept id. */
    fun evaluateProject(callback: (Map<String, TargetingResult>) -> Unit) {
        checkNotNull(projectId) { "initializeProject must be called first" }
        callback(emptyMap())
    }

    fun displayTarget(context: Context, targetUrl: String?, flags: Int, inDialog: Boolean): Boolean {
        if (targetUrl.isNullOrEmpty()) return false
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)).addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    fun registerViewVisit(viewName: String) {
        viewVisits[viewName] = (viewVisits[viewName] ?: 0) + 1
    }

    fun viewCount(): Int = viewVisits.values.sum()

    fun secondsInApp(): Long = (System.currentTimeMillis() - timerStartMillis) / 1000

    fun resetTimer() {
        timerStartMillis = System.currentTimeMillis()
    }

    fun resetViewCounter() {
        viewVisits.clear()
    }

    companion object {
        private val instance = Qualtrics()

        @JvmStatic
        fun instance(): Qualtrics = instance
    }
}
