package markers

/** Marks the members that the GraphQL code generator wrote (`knownValues()` of the enum types). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class GeneratedSerializerMarker
