/*
 * Spins a view's rotation from a start angle to a target using a medium-bouncy, low-stiffness
 * spring, so the view overshoots and then settles at the target.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

class SpringRotator {
    fun animateRotation(view: View, rotateFrom: Float, rotateTo: Float) {
        val position = rotateTo
        val spring = SpringForce(position)
        spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        spring.stiffness = SpringForce.STIFFNESS_LOW
        // The start value overrides the view's current rotation. No reference is kept, so this
        // method cannot cancel earlier animations.
        SpringAnimation(view, DynamicAnimation.ROTATION)
            .setStartValue(rotateFrom)
            .setSpring(spring)
            .start()
    }
}
