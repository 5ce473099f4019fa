// Stand-in server endpoints for targets, on the state that CrmStubServer keeps.
package stubserver;

final class GoalRoutes {
    private GoalRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
