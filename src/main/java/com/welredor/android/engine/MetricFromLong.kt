/*
 * Turns a Long into a script-change Metric through Metric's companion factory.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal object MetricFromLong : (Long) -> Metric {

    override fun invoke(it: Long): Metric = Metric.Companion.scriptChange(it)
}
