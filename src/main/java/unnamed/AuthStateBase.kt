package unnamed

/**
 * Authorization state kept by the sign-in flows; stored as JSON with its class name.
 */
interface AuthStateBase : Convertible
