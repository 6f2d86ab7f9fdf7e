/*
 * Points the three VMD files of a venue at one folder inside the app's assets. Each VMDAssetFile
 * is built from the folder and a file name constant from VMDFileCollection.
 */
package com.fenterio.vmms.android.model;

import android.content.res.AssetManager;

import com.fenterio.vmms.vmd.interfaces.VMDFile;
import com.fenterio.vmms.vmd.model.VMDFileCollection;

public class VMDAssetFileCollection extends VMDFileCollection {
    /**
     * @param assetManager
     * @param baseDirectory the folder in the assets directory containing the vmd files
     */
    public VMDAssetFileCollection(AssetManager assetManager, String baseDirectory) {
        // Adds the separator when it is missing, so "venues/demo" and "venues/demo/" give the same
        // paths. Nothing is opened or checked here; each file opens only when it is read.
        if (!baseDirectory.endsWith("/")) {
            baseDirectory += "/";
        }
        VMDFile mapFile = new VMDAssetFile(baseDirectory + FILE_FORMAT_MAP, assetManager);
        VMDFile mapGeoJson = new VMDAssetFile(baseDirectory + FILE_FORMAT_GEOJSON, assetManager);
        VMDFile customMapInfoFile = new VMDAssetFile(baseDirectory + FILE_FORMAT_CUSTOM_INFO, assetManager);
        this.setMapXmlFile(mapFile);
        this.setMapGeojsonFile(mapGeoJson);
        this.setCustomMapInfoJsonFile(customMapInfoFile);
    }
}
