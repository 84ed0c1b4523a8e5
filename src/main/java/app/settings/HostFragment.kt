package app.settings

/** The name LogPreferenceListener gives the debug settings screen it serves. */
typealias HostFragment = DebugSettingsFragment
