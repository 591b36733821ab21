package com.welredor.android.debug;

/**
 * Result passed to insertResult; status names the outcome.
 */
public interface DebugInsertionResult {
    String getStatus();
}
