package mathutils

import kotlin.math.roundToInt

/**
 * Rounds a Float to the nearest Int (ties toward positive infinity); NaN throws.
 */
object FloatRounding {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
