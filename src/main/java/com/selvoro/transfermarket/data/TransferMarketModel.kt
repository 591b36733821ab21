/*
 * Holds the mapped market, and every field is nullable and defaults to null.
 */
package com.selvoro.transfermarket.data

import app.team.model.Transaction2

data class TransferMarketModel(
    val titleMarket: String? = null,
    val url: String? = null,
    val liveVideoId: Int? = null,
    val transactions: List<Transaction2>? = null
)
