// Stand-in server endpoints for the private and public client lists, their conditions, search and list actions, on the state that CrmStubServer keeps.
package stubserver;

final class ClientRoutes {
    private ClientRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
