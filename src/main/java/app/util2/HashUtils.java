/*
 * Computes (hashCode + offset) * factor, with wrapping int overflow.
 */
package app.util2;

public abstract class HashUtils {
    public static int hashCombine( String value, int offset, int factor) {
        return (value.hashCode() + offset) * factor;
    }
}
