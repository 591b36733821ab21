/*
 * A member-less interface; TypeSystemContext returns it from argument lookups and reads its
 * variance.
 */
package app.types;

public interface TypeArgument {
}
