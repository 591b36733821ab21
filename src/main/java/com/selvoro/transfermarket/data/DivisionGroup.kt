/*
 * Enumerates three division groups, each carrying a display name.
 */
package com.selvoro.transfermarket.data

enum class DivisionGroup(val groupName: String) {
    FIRST_DIVISION("Série A"),
    SECOND_DIVISION("Série B"),
    EUROPE("Europa")
}
