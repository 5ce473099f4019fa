package crm.jump

object VersionChecker {
    // Compares the app version with minVersion part by part
    fun isVersionAtLeast(minVersion: String): Boolean {
        val CURRENT_VERSION = "2.3.0"
        // An exact string match counts as at least.
        return if (CURRENT_VERSION == minVersion) {
            true
        } else try {
            val current = minVersion.split(".").toMutableList()
            val serviceVersion = CURRENT_VERSION.split(".").toMutableList()
            // Missing parts count as 0: "2.2" is compared as "2.2.0".
            if (current.size != serviceVersion.size) {
                while (current.size < serviceVersion.size) current.add("0")
                while (serviceVersion.size < current.size) serviceVersion.add("0")
            }
            // The first differing part decides. For minVersion "2.2.9", the second part gives 3 >
            // 2, so the result is true.
            for (i in current.indices) {
                if (serviceVersion[i].toInt() > current[i].toInt()) {
                    return true
                }
                if (serviceVersion[i].toInt() < current[i].toInt()) {
                    return false
                }
            }
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }
}
