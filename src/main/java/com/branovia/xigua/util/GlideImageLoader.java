/*
 * Lets the album library load images through Glide, using the image view's own context; width and
 * height are accepted but not passed on, so Glide sizes the image from the target view.
 */
package com.branovia.xigua.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.impl.AlbumImageLoader;

public class GlideImageLoader implements AlbumImageLoader{
    @Override
    public void loadImage(ImageView imageView, String imagePath, int width, int height) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
