// Stand-in server endpoints for follow-ups and accompanied follow-ups, on the state that CrmStubServer keeps.
package stubserver;

final class FollowRoutes {
    private FollowRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
