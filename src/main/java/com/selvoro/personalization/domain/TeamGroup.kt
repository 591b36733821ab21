/*
 * Gives each team group the exact name that grouped team data is matched against.
 */
package com.selvoro.personalization.domain

enum class TeamGroup(val groupName: String) {
    FIRST_DIVISION("Série A"),
    SECOND_DIVISION("Série B"),
    EUROPE("Europa"),
    OTHERS("Outros")
}
