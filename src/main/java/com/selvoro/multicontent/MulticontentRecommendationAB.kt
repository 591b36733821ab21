/*
 * Subclasses BaseGloboAb, fixing the key string it is constructed with.
 */
package com.selvoro.multicontent

import com.selvoro.core.globoabmanager.BaseGloboAb

class MulticontentRecommendationAB: BaseGloboAb("GE-ANDROID-VIDEOS-SHADOW-item")
