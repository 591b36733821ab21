package com.selvoro.globoui.components.atoms.tags

import androidx.compose.ui.graphics.Color

/**
 * The state of a match as its tag shows it: text and colours of the badge. NONE draws no badge.
 */
enum class StatusEvent(
    val text: String,
    val backgroundColor: Color,
    val textColor: Color
) {
    LIVE("AO VIVO", Color(0xFFC4170C), Color.White),
    PRE_GAME("PRÉ-JOGO", Color(0xFF333333), Color.White),
    ENDED("ENCERRADO", Color(0xFFE6E6E6), Color(0xFF333333)),
    NO_COVERAGE("SEM COBERTURA", Color.Transparent, Color(0xFF666666)),
    NONE("", Color.Transparent, Color.Transparent)
}
