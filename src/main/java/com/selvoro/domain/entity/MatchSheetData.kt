/*
 * Carries match-sheet content as an optional list of plain-text lines.
 */
package com.selvoro.domain.entity

data class MatchSheetData(
    val plainText: List<String>?
)
