/*
 * Maps a poll status to the label passed to sign-in; a null status counts as closed, like an ended
 * poll.
 */
@file:JvmName("PollDataSDKKt")

package com.selvoro.poll.data

import com.selvoro.poll.data.model.PollStatus

fun getStatus(state: PollStatus?): String = when (state){
    PollStatus.EM_ANDAMENTO -> "ativa"
    PollStatus.ENCERRADO -> "encerrada"
    null -> "encerrada"
}
