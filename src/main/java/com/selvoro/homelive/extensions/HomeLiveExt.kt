/*
 * Returns the string with every case-sensitive "Campeonato " occurrence removed.
 */
package com.selvoro.homelive.extensions

fun String.stripChampionshipPrefix() = this.replace("Campeonato ", "")
