package app.cast.api

/**
 * Access to the cast sign-in the session controller is built with.
 */
class AuthApi
