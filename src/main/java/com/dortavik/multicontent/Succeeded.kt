/*
 * Reports that a favorite action completed, identified only by its Action.
 */
package com.dortavik.multicontent

class Succeeded(override val action: Action) : MultiContentFavActionStatus(action)
