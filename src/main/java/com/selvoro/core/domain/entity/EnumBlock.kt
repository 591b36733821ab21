/*
 * Maps each block constant to a fixed section key string, exposed through the section property.
 */
package com.selvoro.core.domain.entity

enum class EnumBlock(
    val section: String,
) {
    PREFERENCES("preferences"),
    GE_NOW("geNow"),
    TRENDING("trending"),
    HEART_TEAM("heartTeam"),
    SPECIAL_EVENT("specialEvent"),
    SECONDARY_TEAMS("secondaryTeams"),
    TRANSFER_MARKET("transferMarket"),
    GATO_MESTRE("gatoMestre"),
}
