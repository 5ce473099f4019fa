// Stand-in server endpoints for to-do items, on the state that CrmStubServer keeps.
package stubserver;

final class DealWithRoutes {
    private DealWithRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
