/*
 * Accepts only entries named exactly "Open Sans Regular", which getFontsUrl uses to check whether
 * fonts were unpacked.
 */
package com.fenterio.vmms.android.map.layers;

import java.io.File;
import java.io.FilenameFilter;

final class FontDirFilter implements FilenameFilter {

    final BaseMapController controller;

    FontDirFilter(BaseMapController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean accept(File file, String filename) {
        return filename.equals("Open Sans Regular");
    }
}
