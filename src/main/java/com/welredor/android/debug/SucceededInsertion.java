/*
 * Singleton DebugInsertionResult whose status is always the fixed text in SUCCEEDED_MESSAGE.
 */
package com.welredor.android.debug;

public final class SucceededInsertion implements DebugInsertionResult {
    public static final SucceededInsertion INSTANCE = new SucceededInsertion();
    private static final String SUCCEEDED_MESSAGE = "Succeeded";

    /**
     * Private so INSTANCE stays the only instance.
     */
    private SucceededInsertion() {
    }

    @Override
    public String getStatus() {
        return SUCCEEDED_MESSAGE;
    }
}
