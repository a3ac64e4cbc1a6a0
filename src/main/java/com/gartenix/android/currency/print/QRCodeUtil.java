/*
 * Turns a text string into a QR code image, optionally stamps a scaled logo on its center, and
 * writes the result to a file as JPEG. saveQrCode encodes with ZXing, copies the bit matrix into
 * an ARGB pixel array and builds a Bitmap from it. It passes that Bitmap to overlayLogo only when
 * a logo is given. overlayLogo returns a new Bitmap, the unchanged input, or null, and saveQrCode
 * writes only a non-null result; any exception along the way, file errors included, ends in false.
 */
package com.gartenix.android.currency.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成带logo的二维码工具类
 */
public class QRCodeUtil {
    /***
     * 生成二维码并保存为JPEG文件
     *
     * @param width      二维码图片宽度
     * @param height     二维码图片高度
     * @param contents   二维码文字内容
     * @param logoBitmap logo图像，可为null
     * @param filePath   保存路径
     * @return 是否保存成功
     */
    public static boolean saveQrCode(String contents, int width, int height, Bitmap logoBitmap, String filePath) {
        try {
            // Null or empty contents skip encoding and writing, so the method returns false and no
            // file is created.
            if (null != contents && contents.length() > 0) {
                Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置编码方式
                // Level H is the highest error correction ZXing offers, which lets the code stay
                // decodable with part of its center covered by the logo.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
                // Row-major buffer matching the stride of width given to setPixels: pixel (x, y)
                // sits at y * width + x, so for width 300 pixel (5, 2) is index 605.
                int[] pixels = new int[width * height];

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.WHITE;
                        }
                    }
                }
                Bitmap qrcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                qrcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                if (logoBitmap != null) {
                    qrcodeBitmap = overlayLogo(qrcodeBitmap, logoBitmap);//将二维码和logo合到一起
                }

                if (qrcodeBitmap != null) {
                    //将要保存图片的路径
                    try (FileOutputStream fos = new FileOutputStream(filePath)) {
                        // Quality 100 asks for the least lossy JPEG; a false result from compress
                        // falls through to return false, and the stream is closed either way.
                        if (qrcodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 给二维码图片添加logo
     *
     * @param qrBitmap     二维码bitmap
     * @param logoBitmap   logo bitmap
     * @return 内含logo的二维码图片
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth;
        int qrBitmapheight;
        int logoBitmapWidth;
        int logoBitmapHeight;
        qrBitmapWidth = qrBitmap.getWidth();
        qrBitmapheight = qrBitmap.getHeight();
        logoBitmapWidth = logoBitmap.getWidth();
        logoBitmapHeight = logoBitmap.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapheight == 0) {
            return null;
        }

        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }
        //缩放比例
        float scaleSize;
        //计算缩放比例
        scaleSize = (qrBitmapWidth * 1.0F / 5) / logoBitmapWidth;


        //新建图片bitmap
        Bitmap bmp = Bitmap.createBitmap(qrBitmapWidth, qrBitmapheight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            //绘制二维码
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            //绘制缩放后的logo
            canvas.scale(scaleSize, scaleSize, qrBitmapWidth / 2,
                    qrBitmapheight / 2);
            // The logo is positioned centered at its original size, and the scale set just above,
            // pivoting on the center, shrinks it toward that point so it stays centered. With the
            // numbers above, x spans 150 to 350 before scaling and 200 to 300 after.
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
                    (qrBitmapheight - logoBitmapHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bmp = null;
            e.getStackTrace();
        }

        return bmp;
    }

}
