package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.d1_2

object ProtectedAndPackageVisibility :
    d1_2("protected_and_package", true) {
    override fun a(visibility: d1_2): Int? = when {
        this == visibility -> 0
        // This check runs before c1_2.a.b, so c1_2.b_2.c always gets null and never 1 or -1.
        visibility === c1_2.b_2.c -> null
        c1_2.a.b(visibility) -> 1
        else -> -1
    }

    override fun b(): String = "protected/*protected and package*/"

    override fun d(): d1_2 = c1_2.g_2.c
}
