package app.scanner

/**
 * The package names an entry is linked to, from its stored text: names separated by commas, blanks
 * dropped.
 */
fun parseLinkedApps(packageNames: String): List<String> =
    packageNames.split(",").map { it.trim() }.filter { it.isNotEmpty() }
