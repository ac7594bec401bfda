// Stand-in for TakePhoto (com.jph.takephoto), not served by any registry: one picked picture.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    /** Path of the picture file on this device. */
    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public String toString() {
        return "TImage{" + originalPath + "}";
    }
}
