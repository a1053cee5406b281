/*
 * Carries an index together with a list of IDragData items.
 */
package com.ixdeto.tools.pocketscanner.bean

import com.ql.recovery.bean.IDragData

class HomeEvent(var index: Int, var list: List<IDragData>)
