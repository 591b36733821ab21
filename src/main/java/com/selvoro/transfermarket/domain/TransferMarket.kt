/*
 * Domain model of a transfer market; every field is nullable and defaults to null.
 */
package com.selvoro.transfermarket.domain

import app.team.model.Transaction2

public data class TransferMarket(
    val titleMarket: String? = null,
    val url: String? = null,
    val liveVideoId: Int? = null,
    val transactions: List<Transaction2>? = null
)
