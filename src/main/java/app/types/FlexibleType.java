/*
 * A member-less AdProgress subtype, returned by asFlexibleType and read by getSubtypeArgument.
 */
package app.types;

public interface FlexibleType extends AdProgress {
}
