/*
 * Wraps a list of plain-text strings; the list itself may be null.
 */
package com.selvoro.core.domain.entity

data class MatchSheetData(
    val plainText: List<String>?
)
