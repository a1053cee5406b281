// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.exception, not served): a client-side (network, file) failure, written from the app's callers.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
