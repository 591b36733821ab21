/*
 * Removes every case-sensitive "Campeonato " in the string, not only a leading one.
 */
package com.selvoro.appsplatform.main.homelive.extensions

fun String.stripChampionshipPrefix(): String = replace("Campeonato ", "")
