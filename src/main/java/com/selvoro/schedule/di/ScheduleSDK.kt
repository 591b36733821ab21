package com.selvoro.schedule.di

import org.koin.core.module.Module

object ScheduleSDK {

    /**
     * Every access returns the same scheduleModule instance for loading into Koin.
     */
    val modules: Module
        get() = scheduleModule
}
