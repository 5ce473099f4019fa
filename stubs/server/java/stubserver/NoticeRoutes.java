// Stand-in server endpoints for the Messages tab (notice groups, lists, details), on the state that CrmStubServer keeps.
package stubserver;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
