/*
 * A member-less subtype of RigidType, produced by asSimpleType in TypeSystemContext.
 */
package app.types;

public interface SimpleType extends RigidType {
}
