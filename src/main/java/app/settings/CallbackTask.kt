package app.settings

/** The name the Kotlin collectors give StateCollector (kinds 2 to 4). */
typealias CallbackTask = StateCollector
