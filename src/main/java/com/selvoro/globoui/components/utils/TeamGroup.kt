/*
 * Three named team groups, each with a display label.
 */
package com.selvoro.globoui.components.utils

enum class TeamGroup(val groupName: String) {
    FIRST_DIVISION("Série A"),
    SECOND_DIVISION("Série B"),
    EUROPE("Europa")
}
