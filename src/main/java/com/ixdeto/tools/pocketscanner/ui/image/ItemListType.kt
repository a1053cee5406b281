/*
 * Gson type token describing a list of ScanPic for decoding JSON.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.google.gson.reflect.TypeToken
import com.ixdeto.tools.pocketscanner.bean.ScanPic

class ItemListType:TypeToken<List<ScanPic?>?>()
