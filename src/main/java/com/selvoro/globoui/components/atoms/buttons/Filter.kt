/*
 * Date filter choices; each day entry carries only a label, and CUSTOM carries only an icon.
 */
package com.selvoro.globoui.components.atoms.buttons

import resources.ImageResources

public enum class Filter(public val text: String? = null, public val icon: Int? = null) {
  YESTERDAY("Ontem"),
  TODAY("Hoje"),
  TOMORROW("Amanhã"),
  CUSTOM(icon = ImageResources.customFilterIcon)
}
