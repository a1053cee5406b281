// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.model, not served): an upload's result with the object's URL, written from the app's callers.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
