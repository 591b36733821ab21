// Stand-in for NPAW Youbora's plugin options, which no registry serves: the account, app and content
// values and the custom dimensions sent with each view (set by name, as the product-analytics user state
// does, or by the setters under the names the app calls; those names follow the options' names in
// alphabetical order: Q1 accountCode ... u2 username, and V1..k2 the custom dimensions 1, 10..19, 2, 20, 3..5).
package com.npaw.youbora.lib6.plugin

import android.os.Bundle

class Options {
    var accountCode: String? = null
    var adsAfterStop: Int? = null
    var appName: String? = null
    var appReleaseVersion: String? = null
    var contentCdn: String? = null
    var contentCustomDimensions: Bundle? = null
    var contentDrm: String? = null
    var contentDuration: Double? = null
    var contentIsLive: Boolean? = null
    var contentMetadata: Bundle? = null
    var contentResource: String? = null
    var contentTitle: String? = null
    var contentTransactionCode: String? = null
    var isAutoStart = true
    var username: String? = null
    var contentCustomDimension1: String? = null
    var contentCustomDimension2: String? = null
    var contentCustomDimension3: String? = null
    var contentCustomDimension4: String? = null
    var contentCustomDimension5: String? = null
    var contentCustomDimension6: String? = null
    var contentCustomDimension7: String? = null
    var contentCustomDimension8: String? = null
    var contentCustomDimension9: String? = null
    var contentCustomDimension10: String? = null
    var contentCustomDimension11: String? = null
    var contentCustomDimension12: String? = null
    var contentCustomDimension13: String? = null
    var contentCustomDimension14: String? = null
    var contentCustomDimension15: String? = null
    var contentCustomDimension16: String? = null
    var contentCustomDimension17: String? = null
    var contentCustomDimension18: String? = null
    var contentCustomDimension19: String? = null
    var contentCustomDimension20: String? = null

    fun Q1(value: String?) { accountCode = value }
    fun R1(value: Int?) { adsAfterStop = value }
    fun S1(value: String?) { appName = value }
    fun T1(value: String?) { appReleaseVersion = value }
    fun U1(value: String?) { contentCdn = value }
    fun V1(value: String?) { contentCustomDimension1 = value }
    fun W1(value: String?) { contentCustomDimension10 = value }
    fun X1(value: String?) { contentCustomDimension11 = value }
    fun Y1(value: String?) { contentCustomDimension12 = value }
    fun Z1(value: String?) { contentCustomDimension13 = value }
    fun a2(value: String?) { contentCustomDimension14 = value }
    fun b2(value: String?) { contentCustomDimension15 = value }
    fun c2(value: String?) { contentCustomDimension16 = value }
    fun d2(value: String?) { contentCustomDimension17 = value }
    fun e2(value: String?) { contentCustomDimension18 = value }
    fun f2(value: String?) { contentCustomDimension19 = value }
    fun g2(value: String?) { contentCustomDimension2 = value }
    fun h2(value: String?) { contentCustomDimension20 = value }
    fun i2(value: String?) { contentCustomDimension3 = value }
    fun j2(value: String?) { contentCustomDimension4 = value }
    fun k2(value: String?) { contentCustomDimension5 = value }
    fun l2(value: Bundle?) { contentCustomDimensions = value }
    fun m2(value: String?) { contentDrm = value }
    fun n2(value: Double?) { contentDuration = value }
    fun o2(value: Boolean?) { contentIsLive = value }
    fun p2(value: Bundle?) { contentMetadata = value }
    fun q2(value: String?) { contentResource = value }
    fun r2(value: String?) { contentTitle = value }
    fun s2(value: String?) { contentTransactionCode = value }
    fun t2(value: Boolean) { isAutoStart = value }
    fun u2(value: String?) { username = value }
}
