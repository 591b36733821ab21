/*
 * Exposes activations as an untyped Flow for callers to collect.
 */
package com.welredor.android.activations;

import kotlinx.coroutines.flow.Flow;

public interface ActivationsSource {
    Flow observeActivations();
}
