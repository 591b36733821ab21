/*
 * Combines collections into insertion-ordered sets without duplicates, and filters null or empty
 * member scopes out of a sequence.
 */
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.e_2

internal object ScopeUtils {
    @JvmStatic
    fun merge(collection1: Collection<Any>?, collection2: Collection<Any>): Collection<Any>? {
        if (collection2.isEmpty()) {
            return collection1
        } else if (collection1 == null) {
            return collection2
        } else if (collection1 is LinkedHashSet<Any>) {
            collection1.addAll(collection2)
            return collection1
        } else {
            val set = LinkedHashSet<Any>(collection1)
            set.addAll(collection2)
            return set
        }
    }

    @JvmStatic
    fun nonEmptyScopes(scopes: Iterable<MemberScope?>): e_2<MemberScope> {
        val result = e_2<MemberScope>()
        val iterator = scopes.iterator()

        while(iterator.hasNext()) {
            val scope = iterator.next()
            // Null scopes and MemberScope.Empty are skipped, and the order of the rest is kept.
            if (scope != null && scope != MemberScope.Empty) {
                result.add(scope)
            }
        }

        return result
    }
}
