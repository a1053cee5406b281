// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.exception, not served): a server-side failure, written from the app's callers.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
