/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selvoro.nativesdk;

public abstract class NativeSdkBase {
}
