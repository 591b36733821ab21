package mathutils

import kotlin.math.roundToInt

/**
 * Rounds a Float or Double to the nearest Int (ties toward positive infinity); NaN throws.
 */
object FloatRounding {
    fun roundToInt(value: Float): Int = value.roundToInt()

    fun roundToInt(value: Double): Int = value.roundToInt()
}
