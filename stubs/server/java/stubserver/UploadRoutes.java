// Stand-in server endpoints for photo upload: the storage token and the storage itself, on the state that CrmStubServer keeps.
// The storage answers OSS's PutObject as the OSS client signs it (PUT <endpoint>/<bucket>/<key>, "Authorization:
// OSS <AccessKeyId>:<signature>" with the STS token in x-oss-security-token) and serves each stored object back
// with GET at the address the app records, <oss_url><key>.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UploadRoutes {
    private static final String BUCKET = "crm-photos";

    private UploadRoutes() {
    }

    static void register(CrmStubServer s) {
        /* security token -> {access key id, secret} of the credentials issued */
        Map<String, String[]> issued = new HashMap<>();
        /* object key -> {content type, bytes} */
        Map<String, Object[]> objects = new HashMap<>();
        s.route("common/getStsTmpCode", p -> {
            if (s.session(p) == null) return CrmStubServer.tokenInvalid();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String secret = UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString().replace("-", "");
            issued.put(token, new String[]{id, secret});
            JsonObject data = new JsonObject();
            data.addProperty("oss_accesskey_id", id);
            data.addProperty("oss_accesskey_secret", secret);
            data.addProperty("oss_security_token", token);
            // The stated expiration is never checked: a token issued here is accepted for as long
            // as the server runs, unlike OSS, which rejects a security token once it expires.
            data.addProperty("oss_access_expiration", java.time.Instant.now().plusSeconds(3600).toString());
            data.addProperty("oss_bucket_name", BUCKET);
            data.addProperty("oss_file_name", "crm/");
            data.addProperty("oss_url", s.baseUrl() + "/oss/");
            return CrmStubServer.envelope(CrmStubServer.OK, "", data);
        });
        s.http().createContext("/oss/", ex -> {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring("/oss/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (s) {
                if ("PUT".equals(ex.getRequestMethod())) {
                    String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (!signed(ex, issued, type, key)) {
                        reply(ex, 403, "text/plain", "SignatureDoesNotMatch".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    objects.put(key, new Object[]{type, body});
                    reply(ex, 200, "text/plain", new byte[0]);
                } else {
                    Object[] o = objects.get(path);
                    if (o == null) reply(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                    else reply(ex, 200, (String) o[0], (byte[]) o[1]);
                }
            }
        });
    }

    /** Whether the request carries a signature made with the secret of a security token that was issued. */
    private static boolean signed(HttpExchange ex, Map<String, String[]> issued, String type, String key) {
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] credentials = token == null ? null : issued.get(token);
        if (credentials == null || auth == null) return false;
        // Content-MD5 is always signed as empty and x-oss-security-token is the only canonical
        // header, unlike OSS, which signs any Content-MD5 and every x-oss- header sent; such
        // requests get 403 here.
        String toSign = "PUT\n\n" + type + "\n" + ex.getRequestHeaders().getFirst("Date") + "\n"
                + "x-oss-security-token:" + token + "\n/" + BUCKET + "/" + key;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials[1].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            return auth.equals("OSS " + credentials[0] + ":" + signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
