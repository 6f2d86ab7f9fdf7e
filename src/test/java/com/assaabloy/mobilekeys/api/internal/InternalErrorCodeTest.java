/*
 * Checks how InternalErrorCode maps HTTP status codes and APDU status words to internal codes, and
 * those to the SDK's public codes, including the fallbacks.
 */
package com.assaabloy.mobilekeys.api.internal;

import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode;
import com.assaabloy.seos.access.apdu.StatusWord;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InternalErrorCodeTest {

    @Test
    public void mapsStatusesStatusWordsAndSetupCodes() {
        assertEquals(InternalErrorCode.DEVICE_API_INCOMPATIBLE, InternalErrorCode.fromStatusCode(410));
        // Every StatusWord value maps to the same permission-denied code.
        for (StatusWord word : StatusWord.values()) {
            assertEquals(InternalErrorCode.ENDPOINT_PERMISSION_DENIED, InternalErrorCode.fromStatusWord(word));
        }
        assertEquals(MobileKeysApiErrorCode.DEVICE_SETUP_FAILED, InternalErrorCode.toSdkErrorCode(InternalErrorCode.DEVICE_SETUP_FAILED));
        // INVALID_APPLICATION folds into the same public code as a plain setup failure.
        assertEquals(MobileKeysApiErrorCode.DEVICE_SETUP_FAILED, InternalErrorCode.toSdkErrorCode(InternalErrorCode.INVALID_APPLICATION));
        assertEquals(MobileKeysApiErrorCode.SERVER_UNREACHABLE, InternalErrorCode.toSdkErrorCode(InternalErrorCode.DEVICE_SETUP_FAILED_RETRY));
    }

    @Test
    public void fallbacks() {
        // An unmapped status such as 404 falls back to INTERNAL_ERROR, while the two-argument form
        // gives null for 200 with a null second argument.
        assertEquals(InternalErrorCode.INTERNAL_ERROR, InternalErrorCode.fromStatusCode(404));
        assertNull(InternalErrorCode.fromStatusCode(200, null));
        assertEquals(InternalErrorCode.SECURE_ELEMENT_ERROR, InternalErrorCode.fromStatusWord(null));
        assertEquals(MobileKeysApiErrorCode.INTERNAL_ERROR, InternalErrorCode.toSdkErrorCode(InternalErrorCode.UNKNOWN_ERROR));
    }
}
