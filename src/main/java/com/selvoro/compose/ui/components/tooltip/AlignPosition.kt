/*
 * Lists the two alignment modes a GeTooltipConfig can select.
 */
package com.selvoro.compose.ui.components.tooltip

enum class AlignPosition(){
  ALIGN_BALLOON, ALIGN_ANCHOR
}
