package com.ql.recovery.bean

/**
scheme：请求协议，http://或https://

endpoint：域名后缀，例如：cos.ap-guangzhou.myqcloud.com

bucket_name： 您在创建空间时指定的空间名称，例如：examplebucket-1250000000

access_key_id：获取到的临时密钥的 TmpSecretId

access_key_secret： 获取到的临时密钥的 TmpSecretKey

security_token：获取到的临时密钥的 Token

*/

data class OssParam(var endpoint:String, var bucket_name:String, var access_key_id:String, var scheme:String,
                    var access_key_secret:String,var security_token:String)
