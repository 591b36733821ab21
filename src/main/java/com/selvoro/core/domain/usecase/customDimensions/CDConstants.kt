/*
 * URL markers that CONFRONT_CD cuts between to extract the editorial path.
 */
package com.selvoro.core.domain.usecase.customDimensions

internal class CDConstants {
    companion object {
        internal const val CONFRONT_BASE_URL_SUBSTRING = "ge.selvoro.com/"
        internal const val CONFRONT_SEGMENT_SUBSTRING = "/jogo/"
    }
}
