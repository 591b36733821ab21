/*
 * Names the two environments, QA and PROD, with no attached data.
 */
package com.dortavik.multicontent.v2.data.enums

enum class MulticontentEnvironment {
    QA ,
    PROD
}
