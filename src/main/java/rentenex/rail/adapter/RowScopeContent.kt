package rentenex.rail.adapter

/** A tap on (or the preview of) a rail item: the video's id, its title and its position. */
typealias RowScopeContent = (id: String, title: String, position: Int) -> Unit
