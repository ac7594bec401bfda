// Stand-in for TakePhoto (com.jph.takephoto), not served by any registry: picks pictures from the
// gallery or the camera through system intents and hands back their file paths. Crop options are
// accepted but no cropping is done: the picked or captured file itself is handed back.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    /** Gallery, up to limit pictures. */
    void onPickMultiple(int limit);

    /** Gallery, one picture. */
    void onPickFromGallery();

    /** Gallery, one picture; not cropped (see the note above). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Camera, saved to the file of outPutUri (a file:// uri; otherwise a new file in the cache dir). */
    void onPickFromCapture(Uri outPutUri);

    /** Camera, saved to outPutUri; not cropped. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
