/*
 * Opens a VMD file from the app's bundled assets or from the file system, depending on whether the
 * stored path is absolute. getInputStream does the opening and, on failure, logs and returns null.
 * exists builds on it by opening and then closing a stream, so each check costs a full open.
 */
package com.fenterio.vmms.android.model;

import android.content.res.AssetManager;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

public class VMDAssetFile implements VMDFile {
    private AssetManager assetManager;
    private String filePath = "";

    public VMDAssetFile(String newFilePath, AssetManager assetManager) {
        this.filePath = newFilePath;
        this.assetManager = assetManager;
    }

    @Override
    public Boolean exists() {
        InputStream inputStream = this.getInputStream();
        if (inputStream == null) {
            return false;
        }
        try {
            inputStream.close();
        } catch (Exception e) {
            BaseLogger.logWarn(String.format(Locale.ENGLISH, "Problem closing input stream: %s", e.getLocalizedMessage()));
        }
        return true;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public InputStream getInputStream() {
        // A relative path such as "venue/map.xml" goes through AssetManager.open, and an absolute
        // path is read with FileInputStream. The caller owns the returned stream and must close
        // it.
        InputStream inputStream = null;
        File file = new File(filePath);
        if (!file.isAbsolute()) {
            try {
                inputStream = assetManager.open(filePath);
            } catch (Exception e) {
                BaseLogger.logError(String.format(Locale.ENGLISH, "Problem getting input stream from assets: %s", e.getLocalizedMessage()));
            }
        } else {
            try {
                inputStream = new FileInputStream(file);
            } catch (Exception e) {
                BaseLogger.logWarn(String.format(Locale.ENGLISH, "File was absolute when an asset file name was expected.  Still failed to load absolute file: %s", filePath));
            }
        }
        return inputStream;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "VMD URL: '%s'", getFilePath());
    }
}
