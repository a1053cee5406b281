/*
 * Uploads local files or content Uris to Tencent COS object storage, using the bucket, endpoint
 * and temporary credentials carried in an OssParam. Each public method sets up a service and a
 * TransferManager, builds an object key from the current date and Config.USER_ID, and hands off to
 * one of the two beginUpload overloads. beginUpload starts the transfer task and turns the SDK's
 * result listener into UploadCallback calls, passing the object's access URL on success. The list
 * variants start one upload per item and gather the URLs through a counter and a list that their
 * per-item callbacks share.
 */
package com.ql.recovery.manager

import android.content.Context
import android.net.Uri
import com.ql.recovery.bean.OssParam
import com.ql.recovery.callback.UploadCallback
import com.ql.recovery.callback.UploadMutableCallback
import com.ql.recovery.config.Config
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File

/**
 * Instances come only from get(). Each upload call builds its own COS service and TransferManager
 * from the OssParam it is given, so nothing is cached between calls.
 */
class OSSManager private constructor() {

    /**
     * Uploads one file under a TimeDiary date folder and keeps the file's own name. For USER_ID 42
     * and /x/a.png, the key is TimeDiary/<yyyy-MM-dd>/42_a.png, so the same file name uploaded
     * twice on one day gets the same key.
     */
    fun uploadFileToFix(context: Context, stsModel: OssParam, filePath: String, callback: UploadCallback) {
        // 配置COS服务
        val configBuilder = CosXmlServiceConfig.Builder()
        // The OssParam endpoint is used as the COS region, and HTTPS is always on.
        val region = stsModel.endpoint
        configBuilder.setRegion(region).isHttps(true)
        val serviceConfig = configBuilder.builder()
        // 创建CosXmlService对象
        val cosXmlService = CosXmlSimpleService(context, serviceConfig, MySessionCredentialProvider(stsModel))
        // 创建TransferConfig对象
        val transferConfig = TransferConfig.Builder().build()

        // 初始化TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // Only this File's name is read, for the key; the full filePath is what beginUpload uses
        // as the upload source.
        val uploadFile = File(filePath)
        val cosPath = "TimeDiary/${AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")}/${Config.USER_ID}_${uploadFile.name}"

        beginUpload(transferManager, stsModel, cosPath, filePath, callback)
    }

    /**
     * Starts one task per path on a single shared TransferManager, and reports the collected URLs
     * once the number of finished items reaches pathList.size.
     */
    fun uploadFilesToCOS(context: Context, stsModel: OssParam, pathList: List<String>, callback: UploadMutableCallback) {
        // 配置COS服务
        val configBuilder = CosXmlServiceConfig.Builder()
        val region = stsModel.endpoint
        configBuilder.setRegion(region).isHttps(true)
        val serviceConfig = configBuilder.builder()
        // 创建CosXmlService对象
        val cosXmlService = CosXmlSimpleService(context, serviceConfig, MySessionCredentialProvider(stsModel))
        // 创建TransferConfig对象
        val transferConfig = TransferConfig.Builder().build()

        // 初始化TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // URLs are added as each task reports success, so the list follows completion order, not
        // input order.
        val list = ArrayList<String>()
        // Counts finished items, successes and failures alike. With an empty pathList no task
        // starts and neither callback ever fires.
        var size = 0
        pathList.forEachIndexed { index, it ->
            // The key is the date folder plus the user id, the current milliseconds and the list
            // position. It always ends in .jpg, whatever the source file type.
            val cosPath = "${AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")}/${Config.USER_ID}_${System.currentTimeMillis()}_$index.jpg"
            beginUpload(transferManager, stsModel, cosPath, it, object : UploadCallback {
                override fun onSuccess(path: String) {
                    size ++
                    list.add(path)
                    // For two paths, suppose the first fails (size becomes 1 and onFailed is
                    // forwarded) and the second succeeds (size becomes 2): onSuccess is then
                    // called with a one-element list. If the failure is the one that finishes
                    // last, onSuccess is not called at all.
                    if (size == pathList.size) {
                        callback.onSuccess(list)
                    }
                }

                // Each failed item forwards its own onFailed, so several failures in one batch
                // produce several onFailed calls.
                override fun onFailed(msg: String) {
                    size ++
                    callback.onFailed(msg)
                }
            })
        }
    }

    /**
     * Uploads a single content Uri. The key has no index suffix, only the date folder, user id and
     * current milliseconds, so two calls in the same millisecond produce the same key.
     */
    fun uploadUriToCOS(context: Context, stsModel: OssParam, uri: Uri, callback: UploadCallback) {
        // 配置COS服务
        val configBuilder = CosXmlServiceConfig.Builder()
        val region = stsModel.endpoint
        configBuilder.setRegion(region).isHttps(true)
        val serviceConfig = configBuilder.builder()
        // 创建CosXmlService对象
        val cosXmlService = CosXmlSimpleService(context, serviceConfig, MySessionCredentialProvider(stsModel))
        // 创建TransferConfig对象
        val transferConfig = TransferConfig.Builder().build()

        // 初始化TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val cosPath = "${AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")}/${Config.USER_ID}_${System.currentTimeMillis()}.jpg"

        beginUpload(transferManager, stsModel, cosPath, uri, callback)
    }

    /**
     * Works like uploadFilesToCOS, with the same key scheme, counter and completion rule, and
     * uriList.size as the target count.
     */
    fun uploadUrisToCOS(context: Context, stsModel: OssParam, uriList: List<Uri>, callback: UploadMutableCallback) {
        // 配置COS服务
        val configBuilder = CosXmlServiceConfig.Builder()
        val region = stsModel.endpoint
        configBuilder.setRegion(region).isHttps(true)
        val serviceConfig = configBuilder.builder()
        // 创建CosXmlService对象
        val cosXmlService = CosXmlSimpleService(context, serviceConfig, MySessionCredentialProvider(stsModel))
        // 创建TransferConfig对象
        val transferConfig = TransferConfig.Builder().build()

        // 初始化TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val list = ArrayList<String>()
        var size = 0

        uriList.forEachIndexed { index, it ->
            val cosPath = "${AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")}/${Config.USER_ID}_${System.currentTimeMillis()}_$index.jpg"
            beginUpload(transferManager, stsModel, cosPath, it, object : UploadCallback {
                override fun onSuccess(path: String) {
                    size ++
                    list.add(path)
                    if (size == uriList.size) {
                        callback.onSuccess(list)
                    }
                }

                override fun onFailed(msg: String) {
                    size ++
                    callback.onFailed(msg)
                }
            })
        }
    }

    /**
     * Starts an upload of the file at srcPath into the OssParam bucket under objectKey, and maps
     * the task's outcome onto callback.
     */
    private fun beginUpload(transferManager: TransferManager, stsModel: OssParam, objectKey: String, srcPath: String, callback: UploadCallback) {
        // 上传对象
        val cosXmlUploadTask: COSXMLUploadTask = transferManager.upload(stsModel.bucket_name, objectKey, srcPath, null)
        // Progress is only logged; nothing is passed on to callback.
        cosXmlUploadTask.setCosXmlProgressListener { complete, target -> // set the listener for progress
            JLog.d("cosXmlUploadTask complete = $complete target = $target")
        }
        cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // The cast expects the upload task to report a COSXMLUploadTaskResult. Its
                // accessUrl is what callers receive as the uploaded path.
                val uploadResult: COSXMLUploadTask.COSXMLUploadTaskResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                // the object access url
                JLog.i("upload success = ${uploadResult.accessUrl}")
                val path = uploadResult.accessUrl
                callback.onSuccess(path)
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                JLog.d("onFail")
                // clientException is checked first, so if both exceptions are set the caller gets
                // the network-connection message and the service error is not reported.
                if (clientException != null) {
                    callback.onFailed("网络连接失败")
                } else if (serviceException != null) {
                    serviceException.printStackTrace()
                    callback.onFailed("上传图片失败: ${serviceException.message}")
                    JLog.d("上传图片失败: ${serviceException.message}")
                } else {
                    callback.onFailed("上传图片失败，未知错误")
                }
            }

        })
    }

    /**
     * Uses the same listener mapping as the path overload, with a content Uri as the upload
     * source.
     */
    private fun beginUpload(transferManager: TransferManager, stsModel: OssParam, objectKey: String, srcUri: Uri, callback: UploadCallback) {
        // 上传对象
        val cosXmlUploadTask: COSXMLUploadTask = transferManager.upload(stsModel.bucket_name, objectKey, srcUri, null)
        cosXmlUploadTask.setCosXmlProgressListener { complete, target -> // set the listener for progress
            JLog.d("cosXmlUploadTask complete = $complete target = $target")
        }
        cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val uploadResult: COSXMLUploadTask.COSXMLUploadTaskResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                // the object access url
                JLog.i("upload success = ${uploadResult.accessUrl}")
                val path = uploadResult.accessUrl
                callback.onSuccess(path)
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                JLog.d("onFail")
                if (clientException != null) {
                    callback.onFailed("网络连接失败")
                } else if (serviceException != null) {
                    serviceException.printStackTrace()
                    callback.onFailed("上传图片失败: ${serviceException.message}")
                    JLog.d("上传图片失败: ${serviceException.message}")
                } else {
                    callback.onFailed("上传图片失败，未知错误")
                }
            }

        })
    }

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads doing the
         * unlocked first check in get().
         */
        @Volatile
        private var cosManager: OSSManager? = null

        /**
         * The outer check skips the lock once the instance exists. The inner check stops two
         * threads that both saw null from each creating an instance.
         */
        fun get(): OSSManager {
            if (cosManager == null) {
                synchronized(OSSManager::class) {
                    if (cosManager == null) {
                        cosManager = OSSManager()
                    }
                }
            }
            // The assertion holds because both branches above leave cosManager set, and nothing in
            // this class clears it.
            return cosManager!!
        }
    }
}
