// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer, not served): one upload, run on a worker thread like the SDK's, written from the app's callers.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.io.InputStream;

/** The upload starts once the result listener is set, so its outcome always reaches that listener. */
public class COSXMLUploadTask {

    interface Source {
        InputStream open() throws IOException;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlSimpleService service;
    private final String bucket;
    private final String cosPath;
    private final Source source;
    private CosXmlProgressListener progressListener;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, Source source) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.source = source;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        CosXmlRequest request = new CosXmlRequest();
        new Thread(() -> {
            try (InputStream in = source.open()) {
                if (in == null) throw new IOException("cannot open " + cosPath);
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.accessUrl = service.putObject(bucket, cosPath, in);
                // Progress is reported only once, as 1 of 1 after the upload ends, where the SDK
                // reports bytes sent while the upload runs.
                if (progressListener != null) progressListener.onProgress(1, 1);
                listener.onSuccess(request, result);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            } catch (Exception e) {
                listener.onFail(request, new CosXmlClientException(e), null);
            }
        }, "cos-upload").start();
    }
}
