package com.welredor.queryengine.state

/** The primitive operations parsed from one command string such as "b10p2v". */
data class PrimitiveCommands(val commands: List<PrimitiveOperation>)
