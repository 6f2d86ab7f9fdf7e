package com.fenterio.vmms.vmd.interfaces;

import java.io.InputStream;

/**
 * A file of a venue map, wherever it is kept.
 */
public interface VMDFile {
    Boolean exists();

    String getFilePath();

    InputStream getInputStream();
}
