/*
 * Declares the operations a type checker runs over an abstract type model. These cover reading
 * arguments, parameters, bounds and supertypes; testing kinds such as nullable, error,
 * intersection, captured, dynamic, stub, raw, function and inline class; converting between the
 * marker interfaces of this package; and building captured, intersection, raw and nullable
 * variants. Implementations also supply equalTypes through TypeEqualityChecker and can create a
 * checker state for a type. No behavior lives here, so every rule comes from the implementing
 * class.
 */
package app.types;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeSystemContext extends TypeEqualityChecker {
    int argumentsCount(TypeConstructor typeConstructor);

    /**
     * Takes a DefinitelyNotNullType yet answers with a FlexibleType, which extends AdProgress
     * rather than KotlinType, so the result cannot be passed where a KotlinType is required.
     */
    FlexibleType asFlexibleType(DefinitelyNotNullType definitelyNotNullType);

    /**
     * Returns DefinitelyNotNullMarker, a different type from the DefinitelyNotNullType returned by
     * asDefinitelyNotNullType below.
     */
    DefinitelyNotNullMarker asDefinitelyNotNull(SimpleType simpleType);

    DefinitelyNotNullType asDefinitelyNotNullType(KotlinType kotlinType);

    SimpleNullableType asSimpleNullableType(SimpleType simpleType);

    SimpleType asSimpleType(RigidType rigidType);

    /**
     * Returns a TypeConstructor rather than a type, so the result cannot be fed back into the
     * KotlinType methods.
     */
    TypeConstructor lowerBoundIfFlexible(KotlinType kotlinType);

    boolean isMarkedNullable(KotlinType kotlinType);

    KotlinType withNullability(RigidType rigidType);

    KotlinType makeNotNullable(KotlinType kotlinType);

    boolean isError(KotlinType kotlinType);

    boolean isIntersection(RigidType rigidType);

    KotlinType refineType(RigidType rigidType);

    /**
     * Accepts any AdProgress, so FlexibleType and ErrorUtils values, which extend AdProgress, can
     * be passed here too.
     */
    boolean isCapturedType(AdProgress adProgress);

    KotlinType createCapturedType(KotlinType kotlinType, CaptureStatus captureStatus);

    /**
     * The list is raw, so the signature does not fix its element type and callers must cast.
     */
    RigidType createIntersectionType(List list);

    boolean isDynamic(RigidType rigidType);

    boolean isStubType(KotlinType kotlinType);

    boolean isNothing(KotlinType kotlinType);

    boolean isSpecialType(AdProgress adProgress);

    boolean isStarProjection(TypeArgument typeArgument);

    boolean isPrimitive(RigidType rigidType);

    /**
     * The index is a plain int; this interface sets no range for it, so bounds checking falls to
     * the implementation.
     */
    TypeArgument getArgument(RigidType rigidType, int index);

    boolean isClassType(RigidType rigidType);

    KotlinType getLowerBound(CapturedType capturedType);

    List getAdjustedSupertypes(KotlinType kotlinType, AdProgress adProgress);

    boolean identicalArguments(AdProgress adProgress, AdProgress otherAdProgress);

    TypeVariance getVariance(TypeArgument typeArgument);

    TypeParameter getParameter(AdProgress adProgress, int index);

    /**
     * Takes an explicit nullable flag, unlike makeNotNullable and withNullability, which have
     * none.
     */
    KotlinType makeNullableIfNeeded(KotlinType kotlinType, boolean nullable);

    RigidType makeSimpleNullable(RigidType rigidType, boolean nullable);

    KotlinType getBoundOfSimple(SimpleType simpleType);

    TypeArgument getSubtypeArgument(FlexibleType flexibleType);

    KotlinType makeRaw(RigidType rigidType);

    AdProgress getAttributes(RigidType rigidType);

    KotlinType makeNullableSimple(SimpleType simpleType);

    AdProgress getAttributesOf(KotlinType kotlinType);

    boolean isRawType(KotlinType kotlinType);

    boolean isFlexibleNullable(DefinitelyNotNullType definitelyNotNullType);

    boolean isFunctionType(KotlinType kotlinType);

    boolean isSuspendFunctionType(RigidType rigidType);

    RigidType getNotNullable(RigidType rigidType);

    boolean isSameTypeParameter(TypeParameter typeParameter, AdProgress adProgress);

    TypeArgument getArgumentAt(KotlinType kotlinType, int index);

    TypeArgument getTypeArgument(RigidType rigidType);

    boolean isSpecialTypeConstructor(RigidType rigidType);

    TypeParameter getTypeParameter(AdProgress adProgress);

    List getParameters(AdProgress adProgress);

    TypeCheckerState.b_2 createTypeCheckerState(KotlinType kotlinType);

    List getUpperBounds(TypeParameter typeParameter);

    boolean isOpaque(AdProgress adProgress);

    boolean isDefinitelyNotNullType(DefinitelyNotNullType definitelyNotNullType);

    boolean isTypeParameterWithBound(AdProgress adProgress);

    List getSupertypesOf(RigidType rigidType);

    RigidType getSimpleBound(TypeArgument typeArgument);

    int getCount(AdProgress adProgress);

    Collection getSuperTypes(KotlinType kotlinType);

    boolean isEmptyAttributes(AdProgress adProgress);

    boolean isAbbreviated(RigidType rigidType);

    CaptureStatus getCaptureStatus(DefinitelyNotNullType definitelyNotNullType);

    boolean isReadOnly(RigidType rigidType);

    Collection getOrigin(AdProgress adProgress);

    boolean isKindOf(KotlinType kotlinType);

    boolean isConstructorOf(AdProgress adProgress);

    boolean isAnyType(RigidType rigidType);

    TypeVariance getVarianceOf(TypeParameter typeParameter);

    RigidType getLowerType(DefinitelyNotNullType definitelyNotNullType);

    TypeArgument getArgumentOf(TypeConstructor typeConstructor, int index);

    boolean isSealed(AdProgress adProgress);

    int parametersCount(RigidType rigidType);

    CapturedType getCapturedType(KotlinType kotlinType);

    boolean isInlineClass(RigidType rigidType);
}
