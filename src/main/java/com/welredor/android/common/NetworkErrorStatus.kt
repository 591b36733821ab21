package com.welredor.android.common

/**
 * True for a status the server gives to a request it will never accept (4xx): sending the same
 * request again can't succeed.
 */
fun isNetworkErrorStatus(code: Int): Boolean = code in 400..499
