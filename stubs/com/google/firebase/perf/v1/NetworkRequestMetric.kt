// Stand-in for Firebase Performance's network request metric, which no registry serves: one
// measured network request.
package com.google.firebase.perf.v1

class NetworkRequestMetric(val url: String, val httpMethod: String, val httpResponseCode: Int, val timeToResponseCompletedUs: Long)
