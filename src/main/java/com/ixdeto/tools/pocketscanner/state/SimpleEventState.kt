package com.ixdeto.tools.pocketscanner.state

import com.ql.recovery.bean.Record

/**
 * Loading, empty, or success carrying a Record list; being sealed, a when over them can be
 * exhaustive.
 */
sealed class SimpleEventState {
    //Loading
    object Loading : SimpleEventState()

    //初始状态 空的
    object Empty : SimpleEventState()

    //有数据
    data class Success(val list: List<Record>) : SimpleEventState()

}
