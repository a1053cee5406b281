package com.ql.recovery.bean

/**
 * Description: 版本信息 (app/version); no caller reads a field of it.
 */
class Version
