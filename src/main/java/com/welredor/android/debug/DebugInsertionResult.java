package com.welredor.android.debug;

/**
 * Marker type with no members, passed as the result to insertResult.
 */
public interface DebugInsertionResult {
}
