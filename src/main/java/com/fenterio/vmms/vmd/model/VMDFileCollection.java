package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Base class to handle different VMDFile type
 */
public class VMDFileCollection {

    /**
     * These names are appended to a folder path or URL ending in '/' to locate each file.
     */
    public static final String FILE_FORMAT_GEOJSON = "map.geojson";
    public static final String FILE_FORMAT_MAP = "map.xml";
    public static final String FILE_FORMAT_CUSTOM_INFO = "customMapInfo.json";

    //region Member Data

    /**
     * Represents map.geojson file
     */
    private VMDFile mapGeojsonFile;

    /**
     * Represents map.xml file
     */
    private VMDFile mapXmlFile;

    /**
     * Represents customMapInfo.json file
     */
    private VMDFile customMapInfoJsonFile;

    //endregion

    //region Constructors

    /**
     * Default constructor
     */
    public VMDFileCollection() {
        // Empty-path placeholders stand for "no file", so the getters return an object rather than
        // null.
        mapXmlFile = new VMDAbsoluteFile("");
        mapGeojsonFile = new VMDAbsoluteFile("");
        customMapInfoJsonFile = new VMDAbsoluteFile("");
    }

    /**
     * Constructor initializes VMDFile objects from two parameters
     *
     * @param mapXmlFile       map.xml proxy object
     * @param mapGeojsonFile   map.geojson proxy object
     */
    public VMDFileCollection(VMDFile mapXmlFile,
                             VMDFile mapGeojsonFile) {
        this.mapXmlFile = mapXmlFile;
        this.mapGeojsonFile = mapGeojsonFile;
        // The custom info file is optional. An empty placeholder stands in until a file is
        // supplied.
        this.customMapInfoJsonFile = new VMDAbsoluteFile("");
    }

    /**
     * Constructor initializes VMDFiles objects from three parameters
     *
     * @param mapXmlFile            map.xml proxy object
     * @param mapGeojsonFile        map.geojson proxy object
     * @param customMapInfoJsonFile customMapInfo.json proxy object
     */
    public VMDFileCollection(VMDFile mapXmlFile,
                             VMDFile mapGeojsonFile,
                             VMDFile customMapInfoJsonFile) {
        this(mapXmlFile, mapGeojsonFile);
        this.customMapInfoJsonFile = customMapInfoJsonFile;
    }

    /**
     * Constructor for VMDFiles, with one absolute path
     *
     * @param path The absolute path of parent folder (could handle the case without '/' ending)
     */
    public VMDFileCollection(String path) {
        // A trailing '/' makes the names resolve inside the folder: "/maps/a" becomes
        // "/maps/a/map.xml" rather than "/maps/amap.xml".
        if (!path.endsWith("/")) {
            path += "/";
        }
        mapXmlFile = new VMDAbsoluteFile(path + FILE_FORMAT_MAP);
        mapGeojsonFile = new VMDAbsoluteFile(path + FILE_FORMAT_GEOJSON);
        customMapInfoJsonFile = new VMDAbsoluteFile(path + FILE_FORMAT_CUSTOM_INFO);
    }

    /**
     * Constructor for VMDFiles, with one url
     *
     * @param url The url of parent folder (could handle the case without '/' ending)
     */
    public VMDFileCollection(URL url) {
        try {
            // Only the path part is checked for the trailing '/'. The slash is then appended to
            // the path, ahead of any query.
            if (!url.getPath().endsWith("/")) {
                url = childUrl(url, "");
            }

            this.mapXmlFile = new VMDUrlFile(childUrl(url, FILE_FORMAT_MAP));
            this.mapGeojsonFile = new VMDUrlFile(childUrl(url, FILE_FORMAT_GEOJSON));
            this.customMapInfoJsonFile = new VMDUrlFile(childUrl(url, FILE_FORMAT_CUSTOM_INFO));
        } catch (MalformedURLException e) {
            // If a URL is malformed, the fields not yet assigned stay null, and the matching
            // getters return null.
            BaseLogger.logError(String.format("Malformed url in VMDFileCollection: %s", e.getLocalizedMessage()));
        }
    }

    //endregion

    //region Helpers

    /**
     * Appends a name to the path of a folder URL, keeping its query and dropping its fragment.
     */
    private static URL childUrl(URL folder, String name) throws MalformedURLException {
        String base = folder.toExternalForm();
        String ref = folder.getRef();
        if (ref != null) {
            base = base.substring(0, base.length() - ref.length() - 1);
        }
        String query = folder.getQuery();
        if (query != null) {
            base = base.substring(0, base.length() - query.length() - 1);
        }
        if (!base.endsWith("/")) {
            base += "/";
        }
        return new URL(base + name + (query != null ? "?" + query : ""));
    }

    protected final void assignVMDFiles(VMDFile mapGeojsonFile,
                                        VMDFile mapXmlFile,
                                        VMDFile customMapInfoJsonFile) {
        // The argument order here is geojson, xml, custom. The two-file constructor takes xml
        // first.
        this.mapGeojsonFile = mapGeojsonFile;
        this.mapXmlFile = mapXmlFile;
        this.customMapInfoJsonFile = customMapInfoJsonFile;
    }

    /**
     * @param path Folder path of VMD files. Path can be in absolute form or relative form.
     *             Path will be modified if it does not contain trailing separator
     */
    protected final void assignVMDFilesAtPath(String path) {

        // Relative paths stay relative. Only the trailing separator is added.
        if (!path.endsWith("/")) {
            path += "/";
        }

        VMDFile mapGeojsonFile = new VMDAbsoluteFile(String.format("%s%s", path, FILE_FORMAT_GEOJSON));
        VMDFile mapXmlFile = new VMDAbsoluteFile(String.format("%s%s", path, FILE_FORMAT_MAP));
        VMDFile customMapInfoJsonFile = new VMDAbsoluteFile(String.format("%s%s", path, FILE_FORMAT_CUSTOM_INFO));

        // This custom file is optional
        if (!customMapInfoJsonFile.exists()) {
            customMapInfoJsonFile = new VMDAbsoluteFile("");
        }
        assignVMDFiles(mapGeojsonFile, mapXmlFile, customMapInfoJsonFile);
    }

    //endregion

    //region Public Methods

    /**
     * Intenionaly empty  base method to allow for subclasses to override it for VMD file types
     * that can be unzipped.
     *
     * @return false by default
     */
    public boolean canUnzipFiles() { return false; }

    /**
     * Getter for the customMapInfo.json proxy object
     */
    public VMDFile getCustomMapInfoJsonFile() {
        return customMapInfoJsonFile;
    }

    /**
     * Getter for the map.geojson proxy object
     */
    public VMDFile getMapGeojsonFile() {
        return mapGeojsonFile;
    }

    /**
     * Getter for the map.xml proxy object
     */
    public VMDFile getMapXmlFile() {
        return mapXmlFile;
    }

    /**
     * Setter for the customMapInfo.json proxy object
     */
    public void setCustomMapInfoJsonFile(VMDFile customMapInfoJsonFile) {
        this.customMapInfoJsonFile = customMapInfoJsonFile;
    }

    /**
     * Setter for the map.geojson proxy object
     */
    public void setMapGeojsonFile(VMDFile mapGeojsonFile) {
        this.mapGeojsonFile = mapGeojsonFile;
    }

    /**
     * Setter for the map.xml proxy object
     */
    public void setMapXmlFile(VMDFile mapXmlFile) {
        this.mapXmlFile = mapXmlFile;
    }

    /**
     * Base method for unzipping the relevant VMD files hidden in a compressed format
     * Subclasses which indicate that they are zipped extensions need to override this method
     */
    public void unzipFiles() {}

    //endregion
}
