// Stand-in server endpoints for visits, on the state that CrmStubServer keeps.
package stubserver;

final class VisitRoutes {
    private VisitRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
