/*
 * Stand-in for IDCardCamera (wildma; com.wildma.idcardcamera.camera.CameraActivity; not served).
 * A screen without a view of its own: it hands the shot to the device's camera app and finishes
 * with IDCardCamera.RESULT_CODE and the saved image's path, or cancelled when no image came back.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unlike IDCardCamera, which shows its own preview with a card outline and crops the shot to it,
 * this stub neither outlines nor crops, so the returned path names the whole picture the camera
 * app saved.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;
    private static final String STATE_FILE = "image_file";
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            imageFile = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        int type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 1);
        imageFile = new File(dir, "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri out = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // No provider covers the file: the camera then returns only its preview bitmap.
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) outState.putString(STATE_FILE, imageFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && imageFile.length() == 0 && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            try (OutputStream os = new FileOutputStream(imageFile)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, os);
            } catch (IOException e) {
                // left empty: answered as cancelled below
            }
        }
        if (resultCode == RESULT_OK && imageFile.length() > 0) {
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, imageFile.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
