/*
 * Answers the avatar-source dialog: it makes a fresh output file in the cache folder, applies the
 * activity's take-photo settings, then starts either a gallery pick or a camera capture, both with
 * cropping.
 */
package com.branovia.xigua.ui.activity;

import android.content.DialogInterface;
import android.net.Uri;

import java.io.File;

/**
 * 头像来源：第 0 项从相册选择，第 1 项拍照。结果裁剪后交给 SetInfoActivity.takeSuccess
 */
class PhotoSourceListener implements DialogInterface.OnClickListener {
  final SetInfoActivity activity;

  PhotoSourceListener(SetInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // the cropped picture is written to a new file in the cache folder
    File file = new File(activity.getCacheDir(), "takephoto/" + System.currentTimeMillis() + ".jpg");
    // takephoto/ may not exist yet on first use, so it is created here; the millisecond timestamp
    // gives each pick its own file.
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    Uri imageUri = Uri.fromFile(file);
    activity.configTakePhotoOption();
    // Any index other than 0 starts the camera.
    if (which == 0) {
      activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, activity.getCropOptions());
    } else {
      activity.getTakePhoto().onPickFromCaptureWithCrop(imageUri, activity.getCropOptions());
    }
  }
}
