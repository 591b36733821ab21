/*
 * Hooks the vote flow calls after a failed vote to sign in, refresh or authorize the user.
 */
package com.selvoro.poll.data

interface GloboIDCallBack {
    fun signIn(serviceId: Int, voteType: String, voteStatus: String, firebaseScreen: String)

    fun updateUser()

    fun authorizeAndProvision(serviceId: Int)
}
