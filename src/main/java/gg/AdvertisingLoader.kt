package gg

/**
 * The banner loader the confront screen's ad manager calls: see [ads.AdRequest].
 */
typealias AdvertisingLoader = ads.AdRequest
