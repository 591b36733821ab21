/*
 * Layout formats, each carrying its start and end padding as a plain Int.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

enum class FormatSize(val paddingStartEnd: Int) {
    FORMAT_HERO(24),
    FORMAT_MINI_CARD(12)
}
