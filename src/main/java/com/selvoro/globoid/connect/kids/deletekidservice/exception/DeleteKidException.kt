package com.selvoro.globoid.connect.kids.deletekidservice.exception

/**
 * The server refused the kid profile request; [error] is the reason it gave.
 */
class DeleteKidException(val error: String) : Exception(error)
