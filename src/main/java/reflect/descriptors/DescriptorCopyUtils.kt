/*
 * Helpers for building Kotlin reflection descriptors from existing ones. copyValueParameters
 * rebuilds a parameter list for a new owner with new types, carrying the other attributes over
 * from the old parameters; getStaticScope searches the chain reached by repeated t() calls for a
 * LazyJavaStaticClassScope.
 */
package reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.z0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.p
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.t
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2

object DescriptorCopyUtils {
    @JvmStatic
    fun copyValueParameters(
        newValueParameterTypes: Collection<b0_2>,
        oldValueParameters: Collection<z0_2>,
        newOwner: a_2
    ): List<ValueParameterDescriptorImpl> {
        // zip pairs types and parameters by position, so the result is as long as the shorter
        // collection: 3 types and 2 parameters give 2 new parameters.
        return newValueParameterTypes.zip(oldValueParameters) { newType, oldParameter ->
            ValueParameterDescriptorImpl(
                newOwner,
                null,
                oldParameter.getIndex(),
                oldParameter.getAnnotations(),
                oldParameter.getName(),
                newType,
                oldParameter.L(),
                oldParameter.t0(),
                oldParameter.r0(),
                if (oldParameter.w0() != null) newOwner.p().n()
                    .k(newType) else null,
                oldParameter.getSource()
            )
        }
    }


    // Walks up the enclosing classes until a static Java class scope is found.
    @JvmStatic
    fun d_2.getStaticScope(): LazyJavaStaticClassScope? {
        // Starts from this.t(), not from this, and returns null once t() yields null; recursion
        // goes one level per step.
        return this.t()?.let { parent ->
            when (val memberScope = parent.o0()) {
                is LazyJavaStaticClassScope -> memberScope
                else -> null
            } ?: parent.getStaticScope()
        }
    }
}
