/*
 * Two-valued volume state, ON or OFF.
 */
package com.selvoro.rentenex.ui.consumption.buttons.volume

enum class VolumeStatus {
    ON, OFF
}
