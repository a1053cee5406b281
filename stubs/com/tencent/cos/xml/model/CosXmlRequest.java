// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.model, not served): the request an upload reports, written from the app's callers.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
