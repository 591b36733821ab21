/*
 * The two volume states that VolumeController toggles and VolumePlugin applies.
 */
package com.selvoro.globoshortz.player.plugins

enum class VolumeStatus {
    ON, OFF
}
