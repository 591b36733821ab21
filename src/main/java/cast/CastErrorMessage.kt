package cast

/**
 * An error message the cast receiver sends on the player error channel.
 */
class CastErrorMessage
