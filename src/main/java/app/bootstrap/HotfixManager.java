package app.bootstrap;

import com.taobao.sophix.SophixManager;

/**
 * 热修复管理
 */
public class HotfixManager {

    /**
     * Asks the hot-fix service for a newer patch. Sophix itself was set up in
     * SophixStubApplication, so this only queries and loads.
     */
    public static void init() {
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
