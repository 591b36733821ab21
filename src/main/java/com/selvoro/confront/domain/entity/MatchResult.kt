/*
 * Converts result strings to MatchResult. Any unrecognised text, including lower-case forms,
 * becomes DRAW.
 */
package com.selvoro.confront.domain.entity

enum class MatchResult { VICTORY, DEFEAT, DRAW }

fun String.toMatchResult(): MatchResult = when (this) {
    "VICTORY" -> MatchResult.VICTORY
    "DEFEAT" -> MatchResult.DEFEAT
    "DRAW" -> MatchResult.DRAW
    else -> MatchResult.DRAW
}
