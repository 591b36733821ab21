package com.welredor.queryengine.queries

/** Sets a segment activation: called with the query id, the user id and the activated segment. */
typealias SegmentActivationSetter = (String, String, String) -> Unit
