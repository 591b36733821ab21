/*
 * Base of the favorite results Succeeded and Failed, each tagged with its Action.
 */
package com.dortavik.multicontent

sealed class MultiContentFavActionStatus(open val action: Action)
