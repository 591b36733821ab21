/*
 * Declares five button scale values in order, SMALL_1X first and FLUID last.
 */
package com.selvoro.globoui.components.atoms.buttons

public enum class ButtonScale {
  SMALL_1X, SMALL, MEDIUM, LARGE, FLUID
}
