/*
 * Stand-in for CoCo (soulqw; com.qw.photo.CoCo; not served), the photo pick / take helper. It uses
 * the device's own gallery and camera apps: pick hands back the chosen image as a file on the
 * device, take hands back the file the camera saved. A headless fragment receives the result.
 */
package com.qw.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qw.photo.callback.CoCoAdapter;
import com.qw.photo.pojo.DisposeResult;
import com.qw.photo.pojo.PickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CoCo {

    private static final String TAG = "CoCo.result";

    private final Context context;
    private final FragmentManager fragmentManager;

    private CoCo(Context context, FragmentManager fragmentManager) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fragmentManager = fragmentManager;
    }

    public static CoCo with(Fragment fragment) {
        return new CoCo(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public static CoCo with(FragmentActivity activity) {
        return new CoCo(activity, activity.getSupportFragmentManager());
    }

    public Pick pick() {
        return new Pick();
    }

    public Take take(File file) {
        return new Take(file);
    }

    public class Pick {
        /** range and type choose among the gallery's sources and kinds; the device gallery offers images only. */
        public Pick range(int range) {
            return this;
        }

        public Pick type(int type) {
            return this;
        }

        public void start(CoCoAdapter<PickResult> callback) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            launch(intent, data -> {
                Uri uri = data == null ? null : data.getData();
                String path = uri == null ? null : toLocalFile(uri);
                if (path != null) callback.onSuccess(new PickResult(path));
            });
        }
    }

    public class Take {
        private final File file;

        Take(File file) {
            this.file = file;
        }

        public Take then() {
            return this;
        }

        public Dispose dispose() {
            return new Dispose(file);
        }
    }

    public class Dispose {
        private final File file;

        Dispose(File file) {
            this.file = file;
        }

        /** The camera saves into the file; without a full image, its preview bitmap is saved there. */
        public void start(CoCoAdapter<DisposeResult> callback) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                Uri out = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // No provider covers the file: the camera then returns only its preview bitmap.
            }
            launch(intent, data -> {
                if (file.length() == 0 && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    saveBitmap((Bitmap) data.getExtras().get("data"), file);
                }
                if (file.length() > 0) callback.onSuccess(new DisposeResult(file));
            });
        }
    }

    private void launch(Intent intent, ResultFragment.Callback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Copies a content Uri into the cache, keeping an extension that names the image type. */
    private String toLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String type;
        try {
            type = context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // A provider that cannot name the type: the extension then comes from the Uri.
            type = null;
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (ext == null || ext.isEmpty()) ext = "jpg";
        File out = new File(context.getCacheDir(), "coco_" + System.currentTimeMillis() + "." + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static void saveBitmap(Bitmap bitmap, File file) {
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith("png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, 100, os);
        } catch (IOException e) {
            // left empty: the caller then reports nothing
        }
    }

    /** Starts the gallery or camera and hands its answer on; it removes itself once answered. */
    public static class ResultFragment extends Fragment {
        interface Callback {
            void onResult(@Nullable Intent data);
        }

        private static final int REQUEST = 0x0C0C;
        Intent intent;
        Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Recreated without its caller: nothing is waiting for an answer.
                remove();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST);
            } catch (ActivityNotFoundException e) {
                remove();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            remove();
            if (resultCode == Activity.RESULT_OK && callback != null) callback.onResult(data);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
