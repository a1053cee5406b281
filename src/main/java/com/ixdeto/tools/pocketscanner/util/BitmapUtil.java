/*
 * Scales a decoded Bitmap to fit within a given width and height while keeping its aspect ratio.
 * It also holds two private helpers: one picks a BitmapFactory sample size from decoded bounds and
 * a target size, and the other splits a file name at its last dot.
 */
package com.ixdeto.tools.pocketscanner.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片相关工具类
 */
public class BitmapUtil {

    //获取 图片
    public static Bitmap getScaledBitmap(Bitmap bitmap, float screenWidth,
                                         float screenHeight) {
        // A zero-sized bitmap yields null. An image already within both limits is passed to
        // createScaledBitmap at its own size.
        int sourceWidth = bitmap.getWidth();//图片宽度
        int sourceHeight = bitmap.getHeight();//图片高度
        if (sourceWidth > 0 && sourceHeight > 0) {
            // 压缩(根据屏幕的宽高比，来对图片进行拉伸)
            float imageWidth = sourceWidth;
            float imageHeight = sourceHeight;
            //计算屏幕的宽高比
            float widthHeightScale = screenWidth / screenHeight;
            //计算图像的宽高比
            float widthHeightImageScale = imageWidth / imageHeight;

            //需要重新设置新的宽高
            if (imageHeight > screenHeight || imageWidth > screenWidth) {
                // A narrower ratio is fitted to the screen height: 1000x4000 on 1080x1920 gives
                // width 1920/4000*1000 = 480 and height 1920. A wider ratio is fitted to the
                // width, and an equal ratio takes the screen size.
                if (widthHeightImageScale < widthHeightScale) {
                    imageWidth = screenHeight / imageHeight * imageWidth;
                    imageHeight = screenHeight;

                } else if (widthHeightImageScale > widthHeightScale) {
                    imageHeight = screenWidth / imageWidth * imageHeight;
                    imageWidth = screenWidth;
                } else {
                    imageHeight = screenHeight;
                    imageWidth = screenWidth;
                }
            }

            //对原bitmap进行缩放
            return Bitmap.createScaledBitmap(bitmap, (int) imageWidth, (int) imageHeight, true);
        }

        return null;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // A 4000x3000 source with a 1000x1000 target gives ratios 3 and 4, so the sample is 3.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }


        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Raises the sample until the sampled pixels are at most twice the target area:
        // 12,000,000/9 ≈ 1,333,333 is under 2,000,000, so 3 stays.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Splits at the last dot and keeps the dot with the extension: "scan.page.jpg" gives
     * "scan.page" and ".jpg", and a name with no dot gives an empty extension.
     */
    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }
}
