package com.selvoro.rentenex.ui.rail

/** A tap on a rail item, for the screen that opens it: whether sound is on, the video id and its position. */
typealias RowScopeContent = (soundOn: Boolean, id: String, position: Int) -> Unit
