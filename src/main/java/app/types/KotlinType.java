/*
 * A member-less subtype of RigidType; many TypeSystemContext operations take or return it.
 */
package app.types;

public interface KotlinType extends RigidType {
}
