/*
 * A team with an integer id and a name; its badge URL may be null.
 */
package com.selvoro.schedule.data.model

data class Team(val id : Int, val name: String, val badgeUrl: String?)
