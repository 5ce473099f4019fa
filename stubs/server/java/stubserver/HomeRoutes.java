// Stand-in server endpoints for the Home, Mine and Office tabs (home figures, user, update, office menus, web page), on the state that CrmStubServer keeps.
package stubserver;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
