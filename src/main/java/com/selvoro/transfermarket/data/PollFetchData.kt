/*
 * Carries one poll option's display data, result percentage and status, linked to its poll by ID.
 */
package com.selvoro.transfermarket.data

import com.selvoro.poll.data.model.PollStatus

data class PollFetchData(
    val percentage: Float?,
    val title: String,
    val optionID: String,
    val image: String,
    val index: Int,
    val titleColor: String?,
    val status: PollStatus,
    val pollID: String
)
