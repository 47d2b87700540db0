/*
 * Renders text as QR code bitmaps with ZXing's QRCodeWriter, copying the returned BitMatrix into a
 * pixel array one pixel at a time, and optionally stamps a logo in the center through
 * overlayCenter. encodeQrCode uses caller-given dimensions, no margin and RGB_565.
 * createQrCodeBitmap sizes a square to four fifths of the display width of the Activity behind the
 * context and uses ARGB_8888. Both use UTF-8 and error-correction level H, ZXing's highest, which
 * leaves the code readable with its center covered by a logo. Failures are printed and return
 * null, as does null content.
 */
package app.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Display;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeGenerator {

    public static final QrCodeGenerator INSTANCE = new QrCodeGenerator();

    private static final int DEFAULT_SIZE = 1000;

    private QrCodeGenerator() {
    }

    /**
     * 将文本生成二维码
     *
     * @param cont      二维码内容
     * @param width     二维码图片宽度
     * @param height    二维码图片高度
     * @param logoPic   logo图片
     * @return {Bitmap}
     */
    public final Bitmap encodeQrCode(String cont, int width, int height, Bitmap logoPic) {

        // Empty content is passed to encode, which rejects it with IllegalArgumentException; only
        // WriterException is caught below.
        if (cont == null) {
            return null;
        } else {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A zero margin drops the quiet-zone border, so modules reach the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);

            Bitmap bitmap;
            try {
                BitMatrix matrix = writer.encode(cont, BarcodeFormat.QR_CODE, width, height, hints);
                // Row-major layout: with width 300, pixel (10, 2) lands at index 2*300+10 = 610.
                int[] pixels = new int[width * height];

                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0;
                        } else {
                            // RGB_565 has no alpha channel, so the zero alpha byte of 0xffffff is
                            // dropped and the pixel shows as white; 0 shows as black.
                            pixels[y * width + x] = 0xffffff;
                        }
                    }
                }

                bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
                return logoPic == null ? bitmap : this.overlayCenter(bitmap, logoPic);
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 将字符串生成二维码（添加log）
     * @param context   { Context }
     * @param content   二维码内容
     * @param logo      logo图
     * @return
     */
    public final Bitmap createQrCodeBitmap(Context context, String content, Bitmap logo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (content != null && !Intrinsics.areEqual("", content)) {
            try {
                // The context must be an Activity; otherwise the cast throws ClassCastException,
                // which the catch turns into null.
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                // Integer division comes first: a display width of 1080 gives 216*4 = 864, and so
                // does 1083.
                int width = display.getWidth() / 5 * 4;
                Map<EncodeHintType, Object> hints = new Hashtable<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, width, hints);
                int pixels[] = new int[width * width];

                for (int y = 0; y < width; ++y) {
                    for (int x = 0; x < width; ++x) {
                        if (matrix.get(x, y)) {
                            // Colors are fully opaque black and white because the target is
                            // ARGB_8888.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, width);
                return logo == null ? bitmap : this.overlayCenter(bitmap, logo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 在中心部位画上一张图片
     * @param blankBitmap   二维码Bitmap
     * @param drawable      logo图
     * @return
     */
    private final Bitmap overlayCenter(Bitmap blankBitmap, Bitmap drawable) {
        int canvasWidth = blankBitmap.getWidth();
        int canvasHeight = blankBitmap.getHeight();
        int width = drawable.getWidth();
        int height = drawable.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        //  让画布包含二维码
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(blankBitmap, 0.0F, 0.0F, null);

        // The logo is shrunk by powers of two until each side fits within a quarter of the canvas.
        // For an 864 canvas and a 500x300 logo, 500 > 216 and 250 > 216, so scale ends at 4,
        // giving 125x75.
        float scale = 1.0F;

        while ((float) width / scale > (float) (canvasWidth / 4) ||
                (float) height / scale > (float) (canvasHeight / 4)) {
            scale *= 2.0F;
        }

        canvas.save();
        // Scaling about the canvas center, then drawing the logo centered at full size, keeps it
        // centered after shrinking. In the example it is drawn at (182, 282), whose center (432,
        // 432) is the pivot.
        canvas.scale(1.0F / scale, 1.0F / scale, (float) (canvasWidth / 2), (float) (canvasHeight / 2));
        //  将logo图放置在中间
        canvas.drawBitmap(drawable, (float) ((canvasWidth - width) / 2),
                (float) ((canvasHeight - height) / 2), null);
        // restore undoes the scale, so the transform only affects the logo.
        canvas.restore();
        return resultBitmap;
    }
}
