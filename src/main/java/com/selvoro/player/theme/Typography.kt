/*
 * One shared LiveEventsTypo instance that uses only the default styles.
 */
package com.selvoro.player.theme

val LiveEventsTypography = LiveEventsTypo()
