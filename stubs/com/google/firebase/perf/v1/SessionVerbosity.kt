// Stand-in for Firebase Performance's session verbosity, which no registry serves: whether a
// session also collects gauges and system events.
package com.google.firebase.perf.v1

enum class SessionVerbosity { SESSION_VERBOSITY_NONE, GAUGES_AND_SYSTEM_EVENTS }
