package unnamed

/**
 * A value stored as JSON together with the name of its class, so that ConvertibleDeserializer
 * can read it back as that class.
 */
interface Convertible {
    val className: String
}
