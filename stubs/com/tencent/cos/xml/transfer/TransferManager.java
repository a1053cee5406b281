// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer, not served): starts uploads of a file path or content Uri, written from the app's callers.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;

import java.io.FileInputStream;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService cosXmlService, TransferConfig transferConfig) {
        this.service = cosXmlService;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, () -> new FileInputStream(srcPath));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath,
                () -> service.getContext().getContentResolver().openInputStream(uri));
    }
}
