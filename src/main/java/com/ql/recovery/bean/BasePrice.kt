package com.ql.recovery.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description: 基础价格, cached in MMKV under "base_price"; no caller reads a field of it.
 */
@Parcelize
class BasePrice : Parcelable
