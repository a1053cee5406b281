/*
 * Converts NV21 preview frames to opaque ARGB bitmaps in software, one pixel at a time with
 * integer fixed-point arithmetic. toYuvImage instead hands the same bytes to the platform's
 * YuvImage.
 */
package com.ixdeto.tools.pocketscanner.util

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.YuvImage

/**
 * Camera preview frames (NV21) to bitmaps, converted pixel by pixel.
 */
object ImgHelper {

    @JvmStatic
    fun toYuvImage(data: ByteArray, width: Int, height: Int): YuvImage {
        return YuvImage(data, ImageFormat.NV21, width, height, null)
    }

    /**
     * NV21: a full-size Y plane followed by interleaved V/U samples, one pair per 2x2 block.
     */
    @JvmStatic
    fun yuv2Bmp(data: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        val frameSize = width * height
        for (j in 0 until height) {
            val uvRow = frameSize + (j shr 1) * width
            for (i in 0 until width) {
                val y = (data[j * width + i].toInt() and 0xff) - 16
                // Clearing the low bit makes columns 2k and 2k+1 share one V/U pair, and uvRow
                // uses j shr 1, so each 2x2 block reads the same pair. data must therefore hold at
                // least width*height*3/2 bytes.
                val uvIndex = uvRow + (i and 1.inv())
                val v = (data[uvIndex].toInt() and 0xff) - 128
                val u = (data[uvIndex + 1].toInt() and 0xff) - 128
                val y1192 = 1192 * (if (y < 0) 0 else y)
                val r = (y1192 + 1634 * v).coerceIn(0, 262143)
                val g = (y1192 - 833 * v - 400 * u).coerceIn(0, 262143)
                val b = (y1192 + 2066 * u).coerceIn(0, 262143)
                // Each channel is clamped to 18 bits, and its bits 10..17 are shifted into place.
                // For example, raw Y 235 with U=V=128 gives 219*1192=261048, and 261048 shr 10 =
                // 254 in every channel, a near-white grey.
                pixels[j * width + i] = -0x1000000 or
                        ((r shl 6) and 0xff0000) or ((g shr 2) and 0xff00) or ((b shr 10) and 0xff)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
