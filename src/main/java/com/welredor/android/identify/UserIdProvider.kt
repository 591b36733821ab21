package com.welredor.android.identify

/** The id of the current user, or null before one is known. */
interface UserIdProvider {
    fun userId(): String?
}
