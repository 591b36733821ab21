/*
 * Declares a single check comparing two KotlinType values for equality.
 */
package app.types;

public interface TypeEqualityChecker {
    boolean equalTypes(KotlinType kotlinType, KotlinType otherKotlinType);
}
