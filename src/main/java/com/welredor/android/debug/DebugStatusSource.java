package com.welredor.android.debug;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies debug status as a Flow for callers to collect.
 */
public interface DebugStatusSource {
    Flow observeStatus();
}
