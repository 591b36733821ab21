/*
 * Carries a native ad unit, an optional ad account and template IDs.
 */
package app.ads

data class NativeAdConfig(val adUnit: String, val adAccount: String?, val templateIds: List<Any>)
