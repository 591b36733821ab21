/*
 * Holds one poll url, which can be reassigned because it is a var.
 */
package com.selvoro.transfermarket.data

data class TransferMarketPollModel(
    var url: String
)
