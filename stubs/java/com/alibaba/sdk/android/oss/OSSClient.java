// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which uploads to
// the vendor's object storage: the client. putObject sends the file as one HTTP PUT to the
// endpoint it was given, signed with the STS credentials the way OSS requests are (header
// "Authorization: OSS <AccessKeyId>:<signature>" plus x-oss-security-token), so any server that
// speaks OSS's PutObject, such as the project's stub server, can take it. As in OSS, the object's
// address is <scheme>://<bucket>.<endpoint host>/<key> for an OSS endpoint, <endpoint>/<bucket>/<key>
// for an IP address or localhost, and <endpoint>/<key> for any other (custom) domain.
// A failed connection or unreadable file is a ClientException, a status other than 2xx a
// ServiceException.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only an OSSStsTokenCredentialProvider gets a request signed here: with any other provider the
 * PUT goes out with no Authorization or security-token header, whereas the OSS SDK signs requests
 * with whichever credential provider it is given.
 */
public class OSSClient implements OSS {
    private final Context context;
    private final URI endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new IllegalArgumentException("endpoint must not be empty");
        }
        String e = endpoint.trim();
        if (!e.startsWith("http://") && !e.startsWith("https://")) {
            e = "http://" + e;
        }
        this.context = context;
        this.endpoint = URI.create(e);
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try {
            body = readFile(new File(request.getUploadFilePath()));
        } catch (IOException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        String contentType = URLConnection.guessContentTypeFromName(request.getUploadFilePath());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, conf.maxErrorRetry); attempt++) {
            try {
                return send(request, body, contentType);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("upload of " + request.getObjectKey() + " failed", last);
    }

    private PutObjectResult send(PutObjectRequest request, byte[] body, String contentType)
            throws IOException, ServiceException {
        HttpURLConnection connection = (HttpURLConnection) objectUrl(request).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(conf.connectionTimeout);
            connection.setReadTimeout(conf.socketTimeout);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            String date = httpDate();
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Content-Type", contentType);
            if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
                OSSStsTokenCredentialProvider sts = (OSSStsTokenCredentialProvider) credentialProvider;
                String ossHeaders = "";
                if (sts.getSecurityToken() != null && !sts.getSecurityToken().isEmpty()) {
                    connection.setRequestProperty("x-oss-security-token", sts.getSecurityToken());
                    ossHeaders = "x-oss-security-token:" + sts.getSecurityToken() + "\n";
                }
                String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n" + ossHeaders
                        + "/" + request.getBucketName() + "/" + request.getObjectKey();
                connection.setRequestProperty("Authorization",
                        "OSS " + sts.getAccessKeyId() + ":" + sign(sts.getSecretKeyId(), stringToSign));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                InputStream err = connection.getErrorStream();
                String message = err == null ? "" : new String(readAll(err), StandardCharsets.UTF_8);
                // The error body goes into the exception message as raw text, whereas the OSS
                // SDK's ServiceException also exposes the status code, the OSS error code and the
                // request id through getters.
                throw new ServiceException(code, message);
            }
            // The result holds only the status code, whereas the OSS SDK's PutObjectResult also
            // reports the object's ETag and the request id from the response.
            return new PutObjectResult(code);
        } finally {
            connection.disconnect();
        }
    }

    private URL objectUrl(PutObjectRequest request) throws IOException {
        StringBuilder path = new StringBuilder();
        for (String segment : request.getObjectKey().split("/", -1)) {
            path.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        String host = endpoint.getHost();
        String base = endpoint.getScheme() + "://" + endpoint.getRawAuthority();
        String basePath = endpoint.getRawPath() == null ? "" : endpoint.getRawPath().replaceAll("/+$", "");
        if (host.endsWith(".aliyuncs.com") && !host.startsWith(request.getBucketName() + ".")) {
            base = endpoint.getScheme() + "://" + request.getBucketName() + "." + endpoint.getRawAuthority();
        } else if (host.equals("localhost") || host.matches("[0-9.]+") || host.contains(":")) {
            basePath = basePath + "/" + request.getBucketName();
        }
        return new URL(base + basePath + path);
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String sign(String secret, String stringToSign) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("cannot sign request", e);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
