/*
 * Declares a bare class with no members, constructor parameters or declared supertype.
 */
package com.selvoro.search.exception

class EmptykeywordResultException
