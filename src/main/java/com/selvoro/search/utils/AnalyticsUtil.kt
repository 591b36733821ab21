/*
 * Sends search-screen analytics through AnalyticsTracker. Each public click function builds a
 * label and routes it to one or both private senders: sendFirebaseEvent for a plain event, and
 * sendHorizonEvent for screen properties. Both senders use SEARCH_CATEGORY. The track functions at
 * the end only record screen names.
 */
package com.selvoro.search.utils

import analytics4.AnalyticsTracker
import tracking.ActionProperty
import tracking.CategoryProperty
import tracking.DetailProperty
import tracking.LabelProperty
import tracking.PositionProperty
import tracking.TrackingProperty

/**
 * Category attached by both private senders, not by the screen-name functions.
 */
private const val SEARCH_CATEGORY = "busca"

fun sendClickEventExcludeRecentItem(label: String, position: Int) {
    // Labels join text and position with a pipe, e.g. label "casa", position 2 gives "casa|2".
    sendFirebaseEvent("recentes", "apagar-busca-recente", "${label}|${position}");
}

fun sendClickEventExploreItem(label: String, position: Int) {
    sendFirebaseEvent("explorar", "explorar", "${label}|${position}");
    // Here "explorar" is the label property, the position becomes the numeric position and the
    // item label goes into the detail property.
    sendHorizonEvent("explorar", "click", "explorar", position.toString(), label);
}

fun sendClickEventInTab(
    tab: String,
    label: String,
    position: Int?
) {
    // A null position is interpolated as the text "null", e.g. "casa|null".
    sendFirebaseEvent("busca - resultado", tab, "${label}|${position}");
}

fun sendClickEventMagnifyingGlass(label: String) {
    // An empty value means no PositionProperty is added.
    sendHorizonEvent("busca", "click", "input", "", label);
}

fun sendClickEventRecentItem(label: String, position: Int) {
    sendFirebaseEvent("recentes", "busca-recente", "${label}|${position}");
    sendHorizonEvent("recentes", "click", "recente", position.toString(), label);
}

fun sendClickEventResultItem(label: String, labelTab: String, position: Int) {
    var newLabelTab = labelTab
    if (newLabelTab.isEmpty()) {
        newLabelTab = "";
    }
    // With label "casa", tab "fotos", position 3 the label is "casa|fotos|3"; an empty tab yields
    // "casa||3".
    sendFirebaseEvent("busca - resultado", "resultado-busca", "${label}|${newLabelTab}|${position}");
    // Label and tab go into the detail property here, while the position travels separately.
    sendHorizonEvent("busca - resultado", "click", "resultado", position.toString(), "${label}|${newLabelTab}");
}

fun sendClickEventSearchInputFocus() {
    sendFirebaseEvent("input", "input", "");
}

fun sendClickEventSearchQueryItem(label: String) {
    sendFirebaseEvent("suggest", "busca-resultado-direto", label);
}

fun sendClickEventSoftInputSearch(label: String) {
    sendFirebaseEvent("input", "busca-teclado", label);
}

fun sendClickEventSuggestItem(label: String, category: String, position: Int) {
    // The Firebase label carries the category, but the Horizon event carries the position instead.
    sendFirebaseEvent("suggest", "suggest", "${label}|${category}");
    sendHorizonEvent("suggest", "click", "sugestao", position.toString(), label);
}

/**
 * @param screenName Nome da tela
 * @param action Identificador do componente
 * @param labelParams Label do elemento acionado
 */
private fun sendFirebaseEvent(screenName: String, action: String, labelParams: String) {
    AnalyticsTracker.trackEvent(
        screenName, // screenName
        SEARCH_CATEGORY, // category
        action,// action --> Identificador do componente
        labelParams.ifEmpty { "" } //label --> Label do elemento acionado
    );
}

private fun sendHorizonEvent(
    screenName: String,
    action: String,
    labelParams: String,
    value: String = "",
    property: String = ""
) {
    // Category, action, label and detail are always sent; position is appended last only when
    // present.
    val tracks = mutableListOf<TrackingProperty>(
        CategoryProperty(SEARCH_CATEGORY),
        ActionProperty(action),
        LabelProperty(labelParams),
        DetailProperty(property)
    )

    if (value.isNotEmpty()) {
        // toInt throws on non-numeric text; every caller passes either a position's toString() or
        // an empty string.
        tracks.add(PositionProperty(value.toInt()))
    }
    // The list is spread into the tracker's vararg parameter.
    AnalyticsTracker.trackScreenWithProperties(screenName, *tracks.toTypedArray())
}

fun trackSearchExploreView() {
    AnalyticsTracker.trackScreenName("busca - explorar");
}

fun trackSearchRecentEmptyView() {
    AnalyticsTracker.trackScreenName("busca - recentes-empty");
}

fun trackSearchRecentView() {
    AnalyticsTracker.trackScreenName("busca - recentes");
}

/**
 * Both parts are lowercased, e.g. tab "Fotos" and text "Ipê" produce "busca - resultado - fotos -
 * ipê".
 */
fun trackSearchResultView(tabName: String, textoSearch: String) {
    val lowerTab = tabName.lowercase()
    val lowerText = textoSearch.lowercase()
    AnalyticsTracker.trackScreenName("busca - resultado - $lowerTab - $lowerText");
}

fun trackSearchSuggestionView() {
    AnalyticsTracker.trackScreenName("busca - sugestao");
}
