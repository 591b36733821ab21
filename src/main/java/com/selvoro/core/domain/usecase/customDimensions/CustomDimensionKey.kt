/*
 * Maps each custom dimension to the string key it is stored under in the repository and put under
 * in the returned Bundle; the type classes and the save methods all refer to keys through this
 * enum.
 */
package com.selvoro.core.domain.usecase.customDimensions

enum class CustomDimensionKey(val key: String) {
    FUNNEL_COMPONENT("funil_componente"),
    FUNNEL_LABEL("funil_label"),
    FUNNEL_AREA("funil_area"),
    FUNNEL_TOUCHPOINT_ORIGIN("funil_touchpoint_pag_origem"),
    FUNNEL_TOUCHPOINT_COMPONENT("funil_touchpoint_componente"),
    FUNNEL_TOUCHPOINT_LABEL("funil_touchpoint_label"),
    FUNNEL_TOUCHPOINT_AREA("funil_touchpoint_area"),
    ORIGIN_ID("origem_id"),
    EVENT_HOME_LIVE_CD("home_live"),
    PAGE_TYPE_KEY_CD5("tipo_pagina"),
    CONFRONT_TRANSMISSION_STATUS_KEY_CD2("status_transmissao"),
    CONFRONT_EDITORIAL_PATH_KEY_CD32("editoria_path"),
    SCHEDULE_EDITORIAL_PATH("path_editoria"),
    SCHEDULE_URL("url")
}
