package com.selvoro.globoid.connect.kids.updatekidservice.exception

/**
 * The server refused the kid profile request; [error] is the reason it gave.
 */
class UpdateKidException(val error: String) : Exception(error)
