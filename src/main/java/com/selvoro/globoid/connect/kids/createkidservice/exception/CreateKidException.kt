package com.selvoro.globoid.connect.kids.createkidservice.exception

/**
 * The server refused the kid profile request; [error] is the reason it gave.
 */
class CreateKidException(val error: String) : Exception(error)
