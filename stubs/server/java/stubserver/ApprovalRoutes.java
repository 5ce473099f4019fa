// Stand-in server endpoints for approvals, on the state that CrmStubServer keeps.
package stubserver;

final class ApprovalRoutes {
    private ApprovalRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
