// Stand-in server endpoints for call records, recordings and record settings, on the state that CrmStubServer keeps.
package stubserver;

final class CallRoutes {
    private CallRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
