package com.welredor.queryengine.queries

/** The id of a user as the queries key their state and activations by. */
typealias UserId = String
