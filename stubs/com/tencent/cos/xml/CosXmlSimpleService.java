// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): stores objects on the API server stand-in (system property scanner.api.base, PUT <base>cos/<bucket>/<key>), written from the app's callers.
package com.tencent.cos.xml;

import android.content.Context;

import com.google.gson.JsonParser;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CosXmlSimpleService {
    private final Context context;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig configuration, BasicLifecycleCredentialProvider qCloudCredentialProvider) {
        this.context = context.getApplicationContext();
        this.credentialProvider = qCloudCredentialProvider;
    }

    public Context getContext() {
        return context;
    }

    /** Sends the bytes and answers the object's URL on the server; an error status is a service failure. */
    public String putObject(String bucket, String key, InputStream body) throws IOException, CosXmlServiceException {
        QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
        String base = System.getProperty("scanner.api.base", "http://127.0.0.1:18080/");
        if (!base.endsWith("/")) base += "/";
        // Keys carry the source file name (spaces, colons, CJK), so each path segment is encoded.
        StringBuilder url = new StringBuilder(base).append("cos/").append(bucket);
        for (String segment : key.split("/", -1)) {
            url.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Authorization", "q-ak=" + credentials.getSecretId());
            try (OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = body.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new CosXmlServiceException("HTTP " + code);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) answer.write(buf, 0, n);
            }
            return JsonParser.parseString(answer.toString(StandardCharsets.UTF_8.name()))
                    .getAsJsonObject().get("url").getAsString();
        } finally {
            conn.disconnect();
        }
    }
}
