/*
 * Enumerates six button hierarchy values, from PRIMARY through PRIMARY_ALT.
 */
package com.selvoro.globoui.components.atoms.buttons

public enum class ButtonHierarchy {
  PRIMARY, SECONDARY, GHOST, FLOATING, LIGHT_GREY, PRIMARY_ALT
}
