// Stand-in server endpoints for the blacklist, on the state that CrmStubServer keeps.
package stubserver;

final class BlackRoutes {
    private BlackRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
