/*
 * Merges five upstream values and the script given at construction into one Tuple7, acting as the
 * combiner for an RxJava five-source operator.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Function5

@Suppress("UNCHECKED_CAST")
class EventCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
    private val script: String
) : Function5<T1, T2, T3, T4, T5, R> {

    /**
     * Inputs arrive as T1..T5 and are cast by position; a wrong type throws at the cast or later
     * where the result is read.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R {
        val maxEventsInPayload = t5 as Int?
        val emitIdentifiedEvents = t4 as Boolean?
        val lookalikeData = t3 as LookalikeData?
        val thirdPartyData = t2 as Map<String, List<String>>?
        val eventExtraData = t1 as Pair<UserIdAndSessionId, List<Event>>

        // The output order is script, ids, events, third-party data, lookalike data, the flag, and
        // then the size. The `as R` cast is unchecked, so a mismatched R fails only at the caller.
        return Tuple7(
            script,
            eventExtraData.first,
            eventExtraData.second,
            thirdPartyData,
            lookalikeData,
            emitIdentifiedEvents,
            maxEventsInPayload
        ) as R
    }
}
