/*
 * Holds per-size integer metrics for a tag's icon box, icon, font, padding and spacing. SIZE_16
 * sets the box, padding and spacer to zero, leaving only the icon and font size of 12.
 */
package com.selvoro.globoui.components.atoms.tags

enum class TagSize(
    val iconBoxSize: Int,
    val iconSize: Int,
    val fontSize: Int,
    val paddingValues: Int,
    val spacerBetweenComponents: Int
) {
    SIZE_16(
        iconBoxSize = 0,
        iconSize = 12,
        fontSize = 12,
        paddingValues = 0,
        spacerBetweenComponents = 0
    ),
    SIZE_24(
        iconBoxSize = 15,
        iconSize = 20,
        fontSize = 12,
        paddingValues = 8,
        spacerBetweenComponents = 6
    ),
    SIZE_36(
        iconBoxSize = 20,
        iconSize = 20,
        fontSize = 16,
        paddingValues = 16,
        spacerBetweenComponents = 6
    )
}
