/*
 * Pairs the ua string with a product name as one value.
 */
package app.shortvideo.model

data class AnalyticData(val ua: String, val productName: String)
