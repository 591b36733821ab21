/*
 * A member-less interface extending AdProgress, adding no methods of its own.
 */
package app.types;

public interface ErrorUtils extends AdProgress {
}
