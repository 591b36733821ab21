/*
 * Callback type that takes a string id and a BindingHolder and returns nothing.
 */
package com.dortavik.feedcore.core.typealiases

typealias OnBindCustomViewHolderSDK = (id: String, holder: BindingHolder) -> Unit
