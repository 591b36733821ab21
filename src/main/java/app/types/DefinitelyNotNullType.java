/*
 * A member-less KotlinType subtype; TypeSystemContext converts to it and queries it.
 */
package app.types;

public interface DefinitelyNotNullType extends KotlinType {
}
