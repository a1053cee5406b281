// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.listener, not served): the progress listener, written from the app's callers.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
