/*
 * Extends GoogleTag with content type and category strings that each implementer must supply.
 */
package com.selvoro.core.googletagmanager.tag

interface HorizonTag : GoogleTag {
    val contentType: String
    val contentCategory: String
}
