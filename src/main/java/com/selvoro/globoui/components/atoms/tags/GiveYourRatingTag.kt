/*
 * Pairs each rating tag option with its display label string.
 */
package com.selvoro.globoui.components.atoms.tags

enum class GiveYourRatingTag(val tagName: String) {
    Analyse("Análise"),
    Ratting("Nota"),
}
