// Stand-in for NPAW Youbora's plugin options, which no registry serves: the custom dimensions
// sent with each view (set by name, as the product-analytics user state does).
package com.npaw.youbora.lib6.plugin

class Options {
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
