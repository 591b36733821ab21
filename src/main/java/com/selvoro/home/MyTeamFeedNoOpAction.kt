/*
 * A shared callback that does nothing when invoked.
 */
package com.selvoro.home

private val MyTeamFeedNoOpAction: () -> Unit = { }
