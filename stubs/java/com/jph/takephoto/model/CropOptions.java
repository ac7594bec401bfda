// Stand-in for TakePhoto (com.jph.takephoto), not served by any registry: crop settings. They are
// only kept: the stand-in does not crop.
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX, aspectY, outputX, outputY;
    private boolean withOwnCrop;

    public int getAspectX() { return aspectX; }
    public int getAspectY() { return aspectY; }
    public int getOutputX() { return outputX; }
    public int getOutputY() { return outputY; }
    public boolean isWithOwnCrop() { return withOwnCrop; }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int x) { options.aspectX = x; return this; }
        public Builder setAspectY(int y) { options.aspectY = y; return this; }
        public Builder setOutputX(int x) { options.outputX = x; return this; }
        public Builder setOutputY(int y) { options.outputY = y; return this; }
        public Builder setWithOwnCrop(boolean own) { options.withOwnCrop = own; return this; }

        public CropOptions create() {
            return options;
        }
    }
}
