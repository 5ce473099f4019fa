// Stand-in server endpoints for photo upload: the storage token and the storage itself, on the state that CrmStubServer keeps.
package stubserver;

final class UploadRoutes {
    private UploadRoutes() {
    }

    static void register(CrmStubServer s) {
    }
}
