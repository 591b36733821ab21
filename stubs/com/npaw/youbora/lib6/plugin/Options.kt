// Stand-in for NPAW Youbora's plugin options, which no registry serves: the account, app and content
// values and the custom dimensions sent with each view (the product-analytics user state sets one by its
// field's name).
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
}
