// Stand-in for PictureSelector's PictureSelectionConfig: the one shared configuration of the current pick.
package com.luck.picture.lib.config;

import java.io.File;

/**
 * openCamera/openGallery start a clean configuration; the model's setters write into it. The crop
 * and compress settings are read only when the picked media are processed, so setters called after
 * forResult() (as the app does for the camera) still apply.
 */
public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int mimeType = PictureMimeType.ofImage();
    public boolean camera;
    public int maxSelectNum = 9;
    public boolean enableCrop;
    public int cropWidth;
    public int cropHeight;
    public boolean circleDimmedLayer;
    public boolean isCompress;
    public int minimumCompressSize = 100;
    /** Where the camera writes the photo of the pending capture. */
    public File cameraFile;

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
