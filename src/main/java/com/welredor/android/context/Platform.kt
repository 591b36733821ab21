package com.welredor.android.context

/** The platform the SDK runs on, stored and sent by [nameString]. */
enum class Platform(val nameString: String) {
    ANDROID("android");

    companion object {
        /** The platform stored under [name]; an unknown name is an error in the stored data. */
        @JvmStatic
        fun fromName(name: String): Platform =
            values().firstOrNull { it.nameString == name }
                ?: throw IllegalArgumentException("Unknown platform: $name")
    }
}
