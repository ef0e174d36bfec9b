// Stand-in for PictureSelector's LocalMedia: one picked or previewed image, with its compressed copy.
package com.luck.picture.lib.entity;

/**
 * Unlike the library's LocalMedia, this stub is not Parcelable and has no cut path.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
