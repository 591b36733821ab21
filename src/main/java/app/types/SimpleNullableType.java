/*
 * A member-less SimpleType subtype, produced by asSimpleNullableType in TypeSystemContext.
 */
package app.types;

public interface SimpleNullableType extends SimpleType {
}
