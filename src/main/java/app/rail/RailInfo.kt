package app.rail

import app.shortvideo.model.Rail

/** The rail RailMapper builds from the shorts service's response. */
typealias RailInfo = Rail
