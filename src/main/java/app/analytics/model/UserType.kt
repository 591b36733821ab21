/*
 * Closed set of user kinds, each with a numeric typeId. Guest, Member and Subscriber are
 * singletons with ids 1 to 3, and Custom carries any other value.
 */
package app.analytics.model

internal sealed class UserType(open val typeId: Int) {
    object Guest : UserType(1)
    object Member : UserType(2)
    object Subscriber : UserType(3)
    /**
     * Equality compares customValue only between Custom instances, so Custom(1) equals Custom(1)
     * but never Guest, even though both have typeId 1.
     */
    internal class Custom(private val customValue: Int) : UserType(customValue) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false
            return customValue == other.customValue
        }

        override fun hashCode(): Int {
            return customValue.hashCode()
        }

        override fun toString(): String {
            return "Custom(customValue=$customValue)"
        }
    }
}
