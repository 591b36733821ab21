/*
 * Fixed set of transfer statuses, each giving the label, colour and icon that its tag and badge
 * draw.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.selvoro.globoui.R

/**
 * The state of a player's transfer as its tag and badge show it: text, colour and icon.
 */
enum class NegotiationStatus(
    val text: String,
    val color: Color,
    @DrawableRes val icon: Int
) {
    /**
     * Every status uses the same icon, so only the text and colour tell them apart. Colours are
     * written as 0xAARRGGBB with full alpha.
     */
    NEGOTIATING("Negociando", Color(0xFFE8A317), R.drawable.ic_transfer_status_globoui),
    PENDING_SIGNATURE("Falta assinar", Color(0xFF2E7D32), R.drawable.ic_transfer_status_globoui),
    INTERESTED("Interesse", Color(0xFF1565C0), R.drawable.ic_transfer_status_globoui),
    CANCELED("Cancelado", Color(0xFFC62828), R.drawable.ic_transfer_status_globoui),
    EXITING("Saindo", Color(0xFF6A1B9A), R.drawable.ic_transfer_status_globoui),
    RUMOR("Rumor", Color(0xFF757575), R.drawable.ic_transfer_status_globoui),
    CLOSED("Fechado", Color(0xFF1B5E20), R.drawable.ic_transfer_status_globoui),
    RETURNING("Retornando", Color(0xFF00838F), R.drawable.ic_transfer_status_globoui)
}
