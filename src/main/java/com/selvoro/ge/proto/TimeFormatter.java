/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.selvoro.ge.proto;

public abstract class TimeFormatter {}
