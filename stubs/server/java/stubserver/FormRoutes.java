// Stand-in server endpoints for forms and their control data, on the state that CrmStubServer keeps.
package stubserver;

final class FormRoutes {
    private FormRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
