/*
 * Tracks a batch save of list.size images through a counter that the caller shares across
 * callbacks.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.ql.recovery.callback.Callback
import com.ql.recovery.util.ToastUtil
import kotlin.jvm.internal.Ref

class SavedToAlbumCountCallback(
    private val count: Ref.IntRef,
    private val callback: (Int) -> Unit,
    private val list: List<String>,
    private val context: Context
) : Callback {
    override fun onSuccess() {
        // Each success increments the counter and reports it. With three entries, only the third
        // success reports 3 and shows the toast.
        count.element++
        callback(count.element)
        if (count.element == list.size) {
            ToastUtil.showShort(context, "保存成功")
        }
    }

    override fun onFailed(msg: String) {
        // Failure leaves the counter unchanged but reports list.size as if the batch had finished.
        callback(list.size)
        ToastUtil.showShort(context, "保存失败：$msg")
    }
}
