package com.selvoro.horizonclient.ticker

/**
 * start was called on a ticker that is already running.
 */
class TickerAlreadyRunningException : Exception("Ticker is already running")
