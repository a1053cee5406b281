// Stand-in for the Tencent COS SDK (com.tencent.qcloud.core.auth, not served): temporary session credentials, written from the app's callers.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        this.secretId = secretId;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }
}
