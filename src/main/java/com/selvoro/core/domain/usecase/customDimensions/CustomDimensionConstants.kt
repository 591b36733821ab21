/*
 * Fixed string values for custom dimensions; EVENT_ACTION_TAG_BANNER_PREMIERE is the one written
 * by saveLandingPageCD as the touchpoint component and by saveSalesCD as the funnel component.
 */
package com.selvoro.core.domain.usecase.customDimensions

class CustomDimensionConstants {

    companion object {
        const val EVENT_CATEGORY_LANDING_PAGE_PREMIERE: String = "tapume"
        const val EVENT_CATEGORY_TAG_LANDING_PAGE_PREMIERE: String = "landing page"
        const val EVENT_ACTION_TAG_BANNER_PREMIERE: String = "premiere | purchase"
        const val EVENT_CATEGORY_TAG_PREMIERE_BANNER: String = "pirulito"
        const val EVENT_LABEL_TAG_TOUCH_POINT_LANDING_PAGE: String = "barra flutante | assine agora"
        const val EVENT_LABEL_TAG_PURCHASE_PREMIER: String = "botao | assine premiere"
        const val FUNNEL_LABEL_TAG_BANNER_HEADER: String = "header"
    }
}
