package app.core.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Picks a picture from the camera (request code 1) or the gallery (request code 2) and hands the
 * caller a local file of it. The host passes its onActivityResult on to handleResult.
 */
public class ImagePicker {
    /**
     * Both codes come back through handleResult, so the host must not use 1 or 2 for other
     * results.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    public Activity activity;
    public Fragment fragment;
    public Callback callback;
    /** Sources offered: 2 lets the user choose camera or gallery; otherwise the camera opens. */
    public int sources;

    public interface Callback {
        void onImageChosen(String filePath, int requestCode, Uri uri);
    }

    public ImagePicker(Activity activity, Fragment fragment, Callback callback, int sources) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.sources = sources;
    }

    /**
     * Offers the sources once the camera permission is granted; otherwise asks for it, and the
     * user taps again after allowing.
     */
    public void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            if (sources == 2) {
                new AlertDialog.Builder(activity)
                        .setTitle("Add picture")
                        .setItems(new String[]{"Camera", "Gallery"}, (dialog, which) -> {
                            if (which == 0)
                                openCamera();
                            else
                                openGallery();
                        })
                        .show();
            } else {
                openCamera();
            }
        } else {
            // The permission reply goes to the host's permission callback, not to handleResult,
            // which is why the user has to tap again.
            EasyPermissions.requestPermissions(activity, "Camera access is needed to add pictures", REQUEST_CAMERA, PERMISSIONS);
        }
    }

    public void openCamera() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void start(Intent intent, int requestCode) {
        // Starting through the fragment sends the result to the fragment's onActivityResult. The
        // host must then forward it to handleResult.
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the camera's picture, or copies the gallery's, into a file in the app's cache and
     * reports its path.
     */
    public void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result with no data, reports nothing to the callback.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        // The name is timestamped, so each pick gets a new file and earlier paths stay valid.
        File file = new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                // With no output URI given, the camera returns only a small thumbnail in the
                // "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                // The camera path reports the file's own URI; the gallery path below reports the
                // original content URI.
                callback.onImageChosen(file.getAbsolutePath(), requestCode, Uri.fromFile(file));
            } else if (requestCode == REQUEST_GALLERY) {
                Uri uri = data.getData();
                InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
                callback.onImageChosen(file.getAbsolutePath(), requestCode, uri);
            }
        } catch (IOException e) {
            // On a failed write or copy, a toast is shown and the callback is not called.
            Toast.makeText(activity, "Could not read the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
