/*
 * Passes a section and its requested expanded flag through to viewModel.onSectionExpandChange.
 */
package com.selvoro.sportcomponents.schedule.ui

import com.selvoro.globoui.components.data.EventSection

private val ScheduleSectionToggleAction: (EventSection, Boolean) -> Unit = { section, expand ->
    viewModel.onSectionExpandChange(section, expand)
}
