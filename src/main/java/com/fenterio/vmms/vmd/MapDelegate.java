package com.fenterio.vmms.vmd;

import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.vmd.model.Map;

/**
 * Told when a map has loaded or failed to load.
 */
public interface MapDelegate {
    void didFinishLoadingMap(Map map, CustomMapInfo customMapInfo);

    void didFailToLoadMapWithError(Exception e);
}
