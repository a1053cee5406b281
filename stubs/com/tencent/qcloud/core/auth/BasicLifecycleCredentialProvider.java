// Stand-in for the Tencent COS SDK (com.tencent.qcloud.core.auth, not served): the provider the app subclasses, written from the app's callers.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    /** Asked by the service before each upload. */
    public QCloudLifecycleCredentials getCredentials() {
        return fetchNewCredentials();
    }
}
