/*
 * Fixed string values for analytics categories, actions and labels used when funnel custom
 * dimensions are stored.
 */
package com.selvoro.domain.usecase.customDimensions

class CustomDimensionConstants {
    companion object {

        /**
         * Both saveLandingPageCD and saveSalesCD write this as the component value, whatever area
         * or label they receive.
         */
        const val EVENT_ACTION_TAG_BANNER_PREMIERE = "premiere | purchase"

        const val EVENT_CATEGORY_TAG_PREMIERE_BANNER = "pirulito"

        const val EVENT_CATEGORY_LANDING_PAGE_PREMIERE = "tapume"

        const val FUNNEL_LABEL_TAG_BANNER_HEADER = "header"

        const val EVENT_CATEGORY_TAG_LANDING_PAGE_PREMIERE = "landing page"

        const val EVENT_LABEL_TAG_PURCHASE_PREMIER = "botao | assine premiere"

        const val EVENT_LABEL_TAG_TOUCH_POINT_LANDING_PAGE = "barra flutante | assine agora"
    }
}
