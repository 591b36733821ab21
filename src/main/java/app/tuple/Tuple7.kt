/*
 * Seven-value untyped tuple whose toString gives, for example, "(1, null, a, b, c, d, e)", while
 * equality and copy stay data-class generated.
 */
package app.tuple

data class Tuple7(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val seventh: Any?) {
    override fun toString(): String {
        return "($first, $second, $third, $fourth, $fifth, $sixth, $seventh)"
    }

    companion object
}
