package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extension for VMDFileCollection to handle zipped VMDFiles
 */
public class VMDZipFileCollection extends VMDFileCollection {

    //region Member Data

    /**
     * An absolute path where the contents of `mapZipFile` should be unzipped into
     */
    private String unzipDirectory = "";

    /**
     * Represents compressed map.zip file.
     * This object can be *EITHER* an absolute or remote file.
     */
    private VMDFile mapZipFile;

    //endregion

    //region Constructors

    /**
     * Default constructor
     *
     * @param mapZipFile      the compressed zip file object
     * @param unzipDirectory  Directory where the zip file will be decompressed
     */
    public VMDZipFileCollection(VMDFile mapZipFile, String unzipDirectory) {
        // super() fills the three files with empty placeholders until unzipFiles() runs.
        super();
        this.mapZipFile = mapZipFile;
        this.unzipDirectory = unzipDirectory;
    }

    //endregion

    //region Helpers

    //region VMDFileCollection

    /**
     * Returns true is there a non-empty unzip directory, and if {@link #mapZipFile} exists;
     * Ultimately, this could simply rely on only checking if {@link #mapZipFile} exists
     */
    @Override
    public boolean canUnzipFiles() {
        // The cheap null and empty checks run first. exists() on a URL file downloads the whole
        // zip.
        return mapZipFile != null && !unzipDirectory.isEmpty() && mapZipFile.exists();
    }

    /**
     * Getter for the map.zip proxy object
     */
    public VMDFile getMapZipFile() {
        return mapZipFile;
    }

    /**
     * Setter for the map.zip proxy object
     */
    public void setMapZipFile(VMDFile mapZipFile) {
        this.mapZipFile = mapZipFile;
    }

    /**
     * Resolves a zip entry name against the unzip directory, requiring the result to stay inside it.
     */
    private File resolveEntry(String entryName) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison. With base /tmp/u,
        // the entry "../x" resolves to /tmp/x and is rejected.
        File base = new File(unzipDirectory).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        // Path.startsWith compares whole name elements, so /tmp/u2 does not count as inside
        // /tmp/u.
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IOException(String.format("Entry is outside of the target directory: %s", entryName));
        }
        return target;
    }

    /**
     * Unzip the map.zip file to the desired file if the `unzipDirectory` and {@link #mapZipFile} are not null
     */
    @Override
    public void unzipFiles() {

        // If a VMD Zip file has been set and an unzip location has been specified, we then know what to extract the contents into
        if (mapZipFile == null || !(mapZipFile.exists() && !unzipDirectory.isEmpty())) {
            super.assignVMDFiles(
                    new VMDAbsoluteFile(""),
                    new VMDAbsoluteFile(""),
                    new VMDAbsoluteFile(""));
        } else {
            try {
                BaseLogger.logDebug(String.format("Attempting to unzip file from %s to %s", mapZipFile, unzipDirectory));

                // For a URL zip, this downloads it again after the exists() check above.
                InputStream mapZipFileInputStream = mapZipFile.getInputStream();
                try (ZipInputStream zis = new ZipInputStream(mapZipFileInputStream)) {
                    ZipEntry entry;
                    byte[] buffer = new byte[2048];

                    // A bad entry is logged and skipped; the remaining entries are still extracted.
                    while ((entry = zis.getNextEntry()) != null) {
                        BaseLogger.logDebug("Unzipping :" + entry.getName());
                        if (entry.isDirectory()) {
                            try {
                                File file = resolveEntry(entry.getName());
                                if (!file.isDirectory()) {
                                    //noinspection ResultOfMethodCallIgnored
                                    file.mkdirs();
                                }
                            } catch (IOException e) {
                                BaseLogger.logWarn(String.format("Unable to create directory, skipping it: %s - %s", entry.getName(), e.getMessage()));
                            }
                        } else {
                            try {
                                // resolve the entry name against the unzip directory
                                File entryFile = resolveEntry(entry.getName());
                                try (FileOutputStream fos = new FileOutputStream(entryFile)) {
                                    int len;
                                    while ((len = zis.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                    }
                                    zis.closeEntry();
                                }
                            } catch (Exception e) {
                                BaseLogger.logWarn(String.format("Unable to unzip file, skipping it: %s - %s", entry.getName(), e.getMessage()));
                            }
                        }
                    }
                }

                // The files are looked up directly in the unzip directory, so they must sit at the
                // top level of the archive. A missing custom file becomes a placeholder.
                super.assignVMDFilesAtPath(this.unzipDirectory);
            } catch (IOException e) {
                // If reading the archive fails, all three files are cleared, so no half-extracted
                // set is used.
                super.assignVMDFiles(
                        new VMDAbsoluteFile(""),
                        new VMDAbsoluteFile(""),
                        new VMDAbsoluteFile(""));

                BaseLogger.logWarn(String.format("Unable to unzip file: %s - " + e.getMessage(), mapZipFile.getFilePath()));
            }
        }
    }

    //endregion

    //endregion

}
