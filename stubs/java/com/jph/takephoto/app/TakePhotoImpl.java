// Stand-in for TakePhoto (com.jph.takephoto), not served by any registry. Gallery: ACTION_GET_CONTENT
// for image/* (EXTRA_ALLOW_MULTIPLE for several). Camera: ACTION_IMAGE_CAPTURE writing to a new
// MediaStore entry, copied afterwards to the file of the uri the caller gave. Returned uris become
// paths: a file:// uri's own path, a content:// uri copied into cacheDir/takephoto/. No cropping.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK = 0x3a01;
    static final int CAPTURE = 0x3a02;

    private final Activity activity;
    private final TakeResultListener listener;
    /** Kept only: pictures are handed back as they come (no orientation fix, no own gallery). */
    private TakePhotoOptions options;
    private int limit = 1;
    /** Where the caller wants the captured picture, and the MediaStore entry the camera writes. */
    private String capturePath;
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The library opens its own album screen, which stops the user at limit. Here the system
     * picker may return more, and onActivityResult keeps only the first limit of them.
     */
    @Override
    public void onPickMultiple(int limit) {
        pick(Math.max(1, limit));
    }

    @Override
    public void onPickFromGallery() {
        pick(1);
    }

    /**
     * outPutUri is ignored as well: the library writes the cropped picture there, while this hands
     * back the picked file's path.
     */
    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        limit = savedInstanceState.getInt("takephoto.limit", 1);
        capturePath = savedInstanceState.getString("takephoto.capturePath");
        captureUri = savedInstanceState.getParcelable("takephoto.captureUri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("takephoto.limit", limit);
        outState.putString("takephoto.capturePath", capturePath);
        outState.putParcelable("takephoto.captureUri", captureUri);
    }

    private void pick(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, PICK);
    }

    private void capture(Uri outPutUri) {
        File target = outPutUri != null && "file".equals(outPutUri.getScheme()) ? new File(outPutUri.getPath())
                : new File(new File(activity.getCacheDir(), "takephoto"), System.currentTimeMillis() + ".jpg");
        capturePath = target.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, target.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri == null) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有地方保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) { // no gallery or camera app
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == CAPTURE) deleteCaptureEntry();
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                if (captureUri == null || capturePath == null) throw new IOException("no capture in progress");
                copy(captureUri, new File(capturePath));
                deleteCaptureEntry();
                images.add(TImage.of(capturePath));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) images.add(TImage.of(toPath(uri)));
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), "选择图片失败: " + e.getMessage());
            return;
        }
        if (images.isEmpty()) listener.takeFail(TResult.of(images), "没有选择图片");
        else listener.takeSuccess(TResult.of(images));
    }

    private void deleteCaptureEntry() {
        if (captureUri == null) return;
        try {
            activity.getContentResolver().delete(captureUri, null, null);
        } catch (RuntimeException ignored) {
        }
        captureUri = null;
    }

    private String toPath(Uri uri) throws IOException {
        if (uri == null) throw new IOException("empty uri");
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(activity.getCacheDir(), "takephoto");
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        copy(uri, file);
        return file.getAbsolutePath();
    }

    private void copy(Uri from, File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        InputStream in = activity.getContentResolver().openInputStream(from);
        if (in == null) throw new IOException("cannot read " + from);
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }
}
