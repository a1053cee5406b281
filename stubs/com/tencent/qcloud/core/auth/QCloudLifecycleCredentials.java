// Stand-in for the Tencent COS SDK (com.tencent.qcloud.core.auth, not served): the credentials type, written from the app's callers.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();
}
