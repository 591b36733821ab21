/*
 * URL markers bounding the editorial path that CONFRONT_CD cuts from a url.
 */
package com.selvoro.domain.usecase.customDimensions

internal class CDConstants {
    companion object {
        const val CONFRONT_BASE_URL_SUBSTRING = "ge.selvoro.com/"
        const val CONFRONT_SEGMENT_SUBSTRING = "/jogo/"
    }
}
