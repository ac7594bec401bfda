// Stand-in for Album (com.yanzhenjie.album), not served by any registry: draws one picture (a path
// or url) into an ImageView for GalleryActivity; registered with Album.initialize.
package com.yanzhenjie.album.impl;

import android.widget.ImageView;

public interface AlbumImageLoader {
    void loadImage(ImageView imageView, String imagePath, int width, int height);
}
