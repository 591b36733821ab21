/*
 * Callback type that receives one FeedOnEventHandlerParam and returns nothing.
 */
package com.dortavik.feedcore.core.typealiases

typealias onEventHandler = (event: FeedOnEventHandlerParam) -> Unit
