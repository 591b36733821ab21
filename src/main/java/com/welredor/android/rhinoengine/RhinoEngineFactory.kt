/*
 * Creates engines and one shared scheduler. createEngine picks at random between an optimised and
 * a standard implementation, and only the standard one is given Moshi. The scheduler is built on
 * first access and runs its tasks in order on one thread.
 */
package com.welredor.android.rhinoengine

import com.welredor.android.engine.Engine
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.EngineTracker
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.random.Random

class RhinoEngineFactory(
    private val moshi: Moshi,
    override val engineTracker: EngineTracker? = null
) : EngineFactory {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * executor and one thread.
     */
    private val schedulerLazy = lazy {
        Schedulers.from(
            Executors.newSingleThreadExecutor { runnable -> newEngineThread(runnable) }
        )
    }

    override fun createEngine(optimisedEngineChance: Int): Engine {
        // nextInt(0, 99) yields 0 to 98, so a chance of 30 picks the optimised engine for 30 of 99
        // values, 0 never picks it, and 99 or more always does.
        return when (Random.nextInt(0, 99) < optimisedEngineChance) {
            true -> OptimisedRhinoEngineImplementation(engineTracker)
            false -> RhinoEngineImplementation(engineTracker, moshi)
        }
    }

    private fun resolveScheduler(): Scheduler {
        return schedulerLazy.value
    }

    override val scheduler
        get() = resolveScheduler()

    private fun newEngineThread(runnable: Runnable): Thread {
        return Thread(null, runnable, "Engine", ENGINE_STACK_SIZE_BYTES)
    }

    private companion object {
        // Stack size requested for the single engine thread.
        private const val ENGINE_STACK_SIZE_BYTES = 65536L
    }
}
