package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * Proxy object which represents file object stored remotely at a url
 */
public class VMDUrlFile implements VMDFile {

    //region Member Data

    /**
     * URL path of the file
     */
    private URL url;

    //endregion

    //region Constructors

    /**
     * @param url URL of the file
     */
    public VMDUrlFile(URL url) {
        this.url = url;
    }

    //endregion

    //region Helpers

    /**
     * Downloads the url into a new temporary file.
     *
     * @return the downloaded file, or null if the download failed
     */
    private File downloadToTempFile() {

        // Each call writes to a new temp file with a random name; the caller deletes it once done.
        InputStream inputStream = null;
        File file = null;
        File tempFile = null;

        try {
            inputStream = url.openStream();
            tempFile = File.createTempFile(UUID.randomUUID().toString(), "");
            try (DataInputStream dataInputStream = new DataInputStream(inputStream)) {
                byte[] inputBuffer = new byte[1024];

                try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                    int bytesRead = 0;
                    // Copies until end of stream. The 1024-byte buffer bounds each write, not the
                    // file size.
                    while ((bytesRead = dataInputStream.read(inputBuffer)) > 0) {
                        fileOutputStream.write(inputBuffer, 0, bytesRead);
                    }
                }
            }

            // double-check that the file exists and has been downloaded
            File potentialFile = new File(tempFile.getAbsolutePath());
            if (potentialFile.exists()) {
                file = potentialFile;
            }
        } catch (Exception ex) {
            // Any failure, including an unreachable URL, yields null rather than an exception.
            file = null;
            if (tempFile != null) {
                tempFile.delete();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignore) {}
            }
        }

        return file;
    }

    //endregion

    //region VMDFile

    @Override
    public Boolean exists() {
        // This downloads the full file just to answer the question, so it costs as much as reading
        // it.
        File tempFile = downloadToTempFile();
        boolean exists = tempFile != null ? tempFile.exists() : false;
        if (tempFile != null) {
            tempFile.delete();
        }
        return exists;
    }

    /**
     * Get the path from the url
     *
     * @return the path of url if it has one; otherwise, return ""
     */
    @Override
    public String getFilePath() {
        // Only the path part is returned; the host and query are left out.
        return url != null ? url.getPath() : "";
    }

    @Override
    public InputStream getInputStream() {

        // The stream reads from a downloaded temp copy, not the network. The caller must close it.
        File tempFile = downloadToTempFile();
        if (tempFile != null && tempFile.exists()) {
            try {
                return new FileInputStream(tempFile) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        tempFile.delete();
                    }
                };
            } catch (Exception e) {
                tempFile.delete();
                BaseLogger.logError(String.format("Problem getting input stream: %s", e.getLocalizedMessage()));
            }
        } else {
            BaseLogger.logWarn(String.format("Unable to download file from %s", url.toString()));
        }

        return null;
    }

    @Override
    public String toString() {
        return String.format("VMD URL: '%s'", url.getPath());
    }

    //endregion

}
