// Stand-in server endpoints for client detail, adding and editing a client, cities, addresses, calls to a client, on the state that CrmStubServer keeps.
package stubserver;

final class ClientDetailRoutes {
    private ClientDetailRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
