/*
 * Helpers for camera preview frames. detectFace turns an NV21 frame into a JPEG, decodes it,
 * converts it to gray with toGrayscale, writes a copy with saveImage to the facePic folder in
 * external storage, and runs the platform FaceDetector. The face count is only logged, so the log
 * and the saved file are the only output.
 */
package com.dordaza.dilmil.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    //彩色转化为黑白
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // RGB_565 is the bitmap format that FaceDetector.findFaces accepts.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);//创建和原图一样大小的位图（黑白）
        Canvas c = new Canvas(bmpGrayscale);//说白了就是利用画布把原图画到黑白图上，黑白图会自动生成
        Paint paint = new Paint();//画笔
        ColorMatrix cm = new ColorMatrix();//色彩矩阵
        // A saturation of 0 turns each pixel into its gray level, so drawing through this paint
        // gives the gray copy.
        cm.setSaturation(0);//设置饱和度，0为灰色
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);//色彩矩阵颜色过滤器
        paint.setColorFilter(f);//画笔设置颜色滤镜
        c.drawBitmap(bmpOriginal, 0, 0, paint);//画
        return bmpGrayscale;
    }


    // 判断预览的数据是否人脸
    public static void detectFace(final byte[] data, final int dataLen, final int width, final int height) {
        Log.d("detectFace", " yuv data: width="+width+", height = "+height+", datalen is "+ dataLen);
        // The bytes must be NV21 with width times height times 3/2 entries, for example 460800 for
        // 640x480; dataLen is only logged.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole frame is encoded at the highest quality.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);// JPG图片的质量[0-100],100最高
        byte[] facedata = baos.toByteArray();
        if(facedata.length == 0) {
            Log.d("detectFace", " face data is null.");
            return;
        }
        Bitmap bmp = BitmapFactory.decodeByteArray(facedata, 0, facedata.length);

        Bitmap grayBitmap = toGrayscale(bmp);
        saveImage(grayBitmap);

        Log.d("detectFace", "grayBitmap   width="+grayBitmap.getWidth()+", height = "+grayBitmap.getHeight());
        // The array length matches the limit of 6 faces given to the detector.
        FaceDetector.Face[] fullResults = new FaceDetector.Face[6];
        // The detector takes the frame's width and height, which the decoded bitmap keeps, so the
        // two sizes agree.
        FaceDetector faceDetector = new FaceDetector(width, height, 6);
        if(grayBitmap != null) {
            int numberOfFaceDetected = faceDetector.findFaces(grayBitmap, fullResults);
            Log.d("detectFace", " numberOfFaceDetected is " + numberOfFaceDetected);
        }

    }


    public static void saveImage(Bitmap bitmap){
        File path = new File(Environment.getExternalStorageDirectory(), "facePic");
        if (!path.exists()) {
            // mkdir creates only the last folder, and its result is not checked.
            path.mkdir();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // to the same file.
        String filname = System.currentTimeMillis()+".jpg";
        File file = new File(path, filname);
        // Try-with-resources closes the stream; errors are printed and not passed to the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
