/*
 * Builds a property descriptor from a getter method, taking the type, visibility and source from
 * the getter and the name from overriddenProperty.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2

/**
 * Kind is always DECLARATION and the annotations come from e_2.d0.b(), not from the getter.
 */
class PropertyWithAccessors(
    ownerDescriptor: d_2,
    private val getterMethod: q0_2,
    private val setterMethod: q0_2?,
    private val overriddenProperty: m0_2
) : PropertyDescriptorBase(
    ownerDescriptor,
    e_2.d0.b(),
    getterMethod.i(),
    getterMethod.getVisibility(),
    // the property is mutable only when a setter exists
    setterMethod != null,
    overriddenProperty.getName(),
    getterMethod.getSource(),
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
) {

}
