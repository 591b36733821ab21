/*
 * Six-value untyped tuple whose toString prints the values comma separated in parentheses instead
 * of the data class default.
 */
package app.tuple

data class Tuple6(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?) {
    override fun toString(): String {
        return "($first, $second, $third, $fourth, $fifth, $sixth)"
    }

    companion object
}
