/*
 * Adds an Activity extension that asks the Play review manager for a review flow, launches it if
 * the request succeeds, and calls the optional onComplete once the flow finishes or the request
 * fails.
 */
package com.selvoro.appsplatform.main.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.launchInAppReview(onComplete: (() -> Unit)? = null) {
    val reviewManager = ReviewManagerFactory.create(this)
    val request = reviewManager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(this, reviewInfo)
            // The listener runs when the flow ends, whatever its outcome.
            flow.addOnCompleteListener {
                onComplete?.invoke()
            }
        } else {
            // A failed request still calls onComplete, so callers carry on without a review.
            onComplete?.invoke()
        }
    }
}
