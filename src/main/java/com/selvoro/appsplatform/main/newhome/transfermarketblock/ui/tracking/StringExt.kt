/*
 * Maps a raw transaction status string to the Portuguese word used in transfer tracking labels.
 * Several statuses share one word, and any value not listed falls back to "negociando".
 */
package com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.tracking

private const val STATUS_RUMOR = "RUMOR"
private const val STATUS_DEAL_DONE = "DEAL_DONE"
private const val STATUS_CONFIRMED = "CONFIRMED"
private const val STATUS_DONE = "DONE"
private const val STATUS_GOING = "GOING"
private const val STATUS_RESIGNED = "RESIGNED"
private const val STATUS_FIRED = "FIRED"
private const val STATUS_FLOPPED = "FLOPPED"

fun String.transactionStatusToTracking(): String {
    return when (this) {
        STATUS_RUMOR -> "rumor"
        STATUS_DEAL_DONE, STATUS_CONFIRMED -> "fechado"
        STATUS_DONE, STATUS_GOING, STATUS_RESIGNED -> "de saída"
        STATUS_FIRED, STATUS_FLOPPED -> "melou"
        else -> "negociando"
    }
}
