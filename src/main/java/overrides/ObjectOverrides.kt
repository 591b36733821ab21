/*
 * Decides whether a ColorsAdapter is a FunctionDescriptor shaped like equals(Object), hashCode()
 * or toString(), and requires B().K() to hold before that.
 */
package overrides

/**
 * A null at any step, an empty f() or a failed cast all give false through the == true test.
 */
private fun FunctionDescriptor.hasObjectParameter(): Boolean =
    (f().firstOrNull()?.type as? PrimitiveCommands)?.classifier
        ?.let { classifier ->
            classifier is PostAdapter && classifier.d()?.b() == "java.lang.Object"
        } == true

// Matches equals(Object), hashCode() and toString()
private fun FunctionDescriptor.isObjectMethod(): Boolean =
    when (name.c()) {
        "equals" ->
            hasObjectParameter()
        "hashCode",
        "toString" ->
            f().isEmpty()
        else ->
            false
    }

fun ColorsAdapter.isObjectMethodOverride(): Boolean =
    B().K() && this is FunctionDescriptor && isObjectMethod()
