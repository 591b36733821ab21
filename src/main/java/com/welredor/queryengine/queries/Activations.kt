package com.welredor.queryengine.queries

/** The activations of one query, as its QueryState holds them: the activated ids per key. */
typealias Activations = Map<String, Set<String>>
