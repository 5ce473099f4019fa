/*
 * Decides whether a fixed built-in version is at least a given minimum version.
 */
package crm.jump

object VersionChecker {
    // Compares the app version with minVersion part by part
    fun isVersionAtLeast(minVersion: String): Boolean {
        val CURRENT_VERSION = "2.3.0"
        // Equal strings return true before any parsing.
        return if (CURRENT_VERSION == minVersion) {
            true
        } else try {
            val minParts = minVersion.split(".").toMutableList()
            val currentParts = CURRENT_VERSION.split(".").toMutableList()
            // Missing parts count as 0: "2.2" is compared as "2.2.0".
            while (minParts.size < currentParts.size) minParts.add("0")
            while (currentParts.size < minParts.size) currentParts.add("0")
            // The first differing part decides, numerically. For example, min "2.10.0" against
            // current "2.3.0": 2 equals 2, then 3 is less than 10, so the result is false.
            for (i in minParts.indices) {
                if (currentParts[i].toInt() > minParts[i].toInt()) {
                    return true
                }
                if (currentParts[i].toInt() < minParts[i].toInt()) {
                    return false
                }
            }
            // All parts are equal after padding, for example for "2.3", so the minimum counts as
            // met.
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }
}
