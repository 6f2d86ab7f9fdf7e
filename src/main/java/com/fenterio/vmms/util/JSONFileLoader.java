/*
 * Reads a whole JSON document into a String from a file path, an InputStream or a VMDFile stream.
 * The path and VMDFile entry points open a stream and pass it to loadJSONFromInputStream, which
 * does the read and the UTF-8 decoding. All three return the empty string instead of throwing when
 * the read fails.
 */
package com.fenterio.vmms.util;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;

import java.io.FileInputStream;
import java.io.InputStream;

public class JSONFileLoader {

    public static String loadJSONFromAbsolutePath(String absolutePath) {
        String jsonString = "";
        // FileInputStream throws here for a missing or unreadable path, which lands in the catch
        // and yields the empty string.
        try (InputStream inputStream = new FileInputStream(absolutePath)) {
            jsonString = loadJSONFromInputStream(inputStream);
        } catch (Exception ex) {
            jsonString = "";
            String errMsg = String.format("Could not load json from file: '%s', %s", absolutePath, ex);
            BaseLogger.logError(errMsg);
        }
        return jsonString;
    }

    public static String loadJSONFromInputStream(final InputStream inputStream) {
        String jsonString = "";

        if (inputStream != null) {
            // Wrapping the argument in try-with-resources closes the caller's stream, so the
            // caller must not reuse it afterwards.
            try (InputStream stream = inputStream) {
                // The buffer is sized from available() and filled by a single read before
                // decoding.
                int size = stream.available();
                byte[] buffer = new byte[size];
                stream.read(buffer);

                jsonString = new String(buffer, "UTF-8");

            } catch (Exception ex) {
                BaseLogger.logError(String.format("Could not load json from input stream, %s", ex));
            }
        } else {
            BaseLogger.logWarn("Can't load JSON because input stream is null");
        }
        return jsonString;
    }

    public static String loadJSONFromVMDFile(VMDFile vmdFile) {
        String jsonString = "";
        // Any exception while getting or reading the stream leaves the result as the empty string.
        try {
            InputStream inputStream = vmdFile.getInputStream();
            if (inputStream != null) {
                jsonString = JSONFileLoader.loadJSONFromInputStream(inputStream);
            } else {
                BaseLogger.logWarn(String.format("Unable to get input stream from the vmd file located at %s", vmdFile.getFilePath()));
            }
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
