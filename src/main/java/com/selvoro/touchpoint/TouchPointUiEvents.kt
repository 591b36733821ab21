/*
 * Defines the callbacks fired when the touch point is shown or hidden.
 */
package com.selvoro.touchpoint

interface TouchPointUiEvents {
    fun onShow()
    fun onHide()
}
