package com.selvoro.compose.extensions

import com.selvoro.core.compose.extensions.capitalizeWords
import com.selvoro.core.compose.extensions.isAbbreviationFromBrazilianTeam
import com.selvoro.core.compose.extensions.isAllUpperCase

/**
 * True for a text with at least one non-blank character.
 */
fun String?.isPresent(): Boolean = !isNullOrBlank()

fun String?.isBlankOrNull(): Boolean = isNullOrBlank()

/**
 * A team abbreviation that stands for the Brazilian national team.
 */
val String.isBrazilian: Boolean
    get() = isAbbreviationFromBrazilianTeam()

/**
 * A text written all in capitals is shown with capitalized words instead.
 */
fun String.needsFormatting(): Boolean = isAllUpperCase()

fun String.toFormattedText(): String = capitalizeWords()
