/*
 * Exposes debug status as a Flow emitting lists of ActionButton.
 */
package com.welredor.android.debug;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DebugStatusSource {
    Flow<List<ActionButton>> observeStatus();
}
