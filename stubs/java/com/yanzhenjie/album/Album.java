// Stand-in for Album (com.yanzhenjie.album), not served by any registry: only its picture gallery.
// Album.initialize(loader) registers the image loader once (MyApp); Album.gallery(activity)...start(code)
// opens GalleryActivity (declare it in the manifest) paging through the given pictures.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.yanzhenjie.album.impl.AlbumImageLoader;

import java.util.ArrayList;

public final class Album {
    static final String KEY_TOOLBAR_COLOR = "album.toolBarColor";
    static final String KEY_STATUS_BAR_COLOR = "album.statusBarColor";
    static final String KEY_NAVIGATION_BAR_COLOR = "album.navigationBarColor";
    static final String KEY_IMAGES = "album.images";
    static final String KEY_POSITION = "album.currentPosition";
    static final String KEY_CHECK_FUNCTION = "album.checkFunction";

    private static AlbumImageLoader imageLoader;

    private Album() {
    }

    public static void initialize(AlbumImageLoader loader) {
        imageLoader = loader;
    }

    public static AlbumImageLoader getImageLoader() {
        return imageLoader;
    }

    public static Gallery gallery(Activity activity) {
        return new Gallery(activity);
    }

    /** Settings of one gallery screen. */
    public static final class Gallery {
        private final Activity activity;
        private final Intent intent;

        Gallery(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, GalleryActivity.class)
                    .putExtra(KEY_TOOLBAR_COLOR, Color.DKGRAY)
                    .putExtra(KEY_STATUS_BAR_COLOR, Color.DKGRAY)
                    .putExtra(KEY_NAVIGATION_BAR_COLOR, Color.BLACK);
        }

        public Gallery toolBarColor(int color) {
            intent.putExtra(KEY_TOOLBAR_COLOR, color);
            return this;
        }

        public Gallery statusBarColor(int color) {
            intent.putExtra(KEY_STATUS_BAR_COLOR, color);
            return this;
        }

        public Gallery navigationBarColor(int color) {
            intent.putExtra(KEY_NAVIGATION_BAR_COLOR, color);
            return this;
        }

        /** The pictures to page through (paths or urls). */
        public Gallery checkedList(ArrayList<String> images) {
            intent.putStringArrayListExtra(KEY_IMAGES, images);
            return this;
        }

        public Gallery currentPosition(int position) {
            intent.putExtra(KEY_POSITION, position);
            return this;
        }

        /** Kept only: this gallery shows no check boxes. */
        public Gallery checkFunction(boolean check) {
            intent.putExtra(KEY_CHECK_FUNCTION, check);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
