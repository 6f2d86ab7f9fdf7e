package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Proxy class representing a file object existed in absolute path
 */
public class VMDAbsoluteFile implements VMDFile {

    //region Member Data

    /**
     * Full path of the file
     */
    private String path = "";

    //endregion

    //region Constructors

    /**
     * @param path full path of the file
     */
    public VMDAbsoluteFile(String path) {
        this.path = path;
    }

    //endregion

    //region Helpers

    //region VMDFile

    @Override
    public Boolean exists() {
        // Existence is checked on every call, not at construction. An empty path is used elsewhere
        // as the placeholder for an absent file.
        return new File(path).exists();
    }

    @Override
    public String getFilePath() {
        return path;
    }

    @Override
    public InputStream getInputStream() {
        // Returns null when the file is missing or cannot be opened. A returned stream belongs to
        // the caller, who must close it.
        File file = new File(path);

        if (file.exists()) {
            try {
                return new FileInputStream(file);
            } catch (Exception e) {
                BaseLogger.logError(String.format("Problem getting input stream: %s", e.getLocalizedMessage()));
            }
        } else {
            BaseLogger.logWarn(String.format("File does not exist: %s", path));
        }

        return null;
    }

    @Override
    public String toString() {
        return String.format("VMD Filepath: '%s'", this.getFilePath());
    }

    //endregion

    //endregion
}
