/*
 * Closes the engine it is given, packaged as a singleton function object so it can be passed
 * wherever a `(CloseableEngine) -> Unit` callback is expected.
 */
package com.welredor.android.engine

internal object CloseEngineReference : (CloseableEngine) -> Unit {
    override fun invoke(engine: CloseableEngine) {
        engine.close()
    }
}
