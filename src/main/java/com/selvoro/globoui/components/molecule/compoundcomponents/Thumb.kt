/*
 * Thumb states, with NONE meaning neither up nor down.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

enum class Thumb {
   UP, DOWN, NONE
}
