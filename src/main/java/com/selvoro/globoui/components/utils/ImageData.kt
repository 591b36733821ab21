package com.selvoro.globoui.components.utils

/**
 * The transfer cards name their two image urls ImageData: the same url-and-alternate pair as
 * ImageSource, read as primaryUrl and secondaryUrl.
 */
typealias ImageData = ImageSource
