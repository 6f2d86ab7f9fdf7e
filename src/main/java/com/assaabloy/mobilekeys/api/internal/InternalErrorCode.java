/*
 * Classifies SDK failures as internal codes and maps them onto the public MobileKeysApiErrorCode
 * values. Integer statuses and secure-element status words enter through fromStatusCode and
 * fromStatusWord. toSdkErrorCode then collapses the resulting constant into the smaller public
 * set. The methods are static and share no state; for example, status 410 becomes
 * DEVICE_API_INCOMPATIBLE and then SDK_INCOMPATIBLE.
 */
package com.assaabloy.mobilekeys.api.internal;

import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode;
import com.assaabloy.seos.access.apdu.StatusWord;

public enum InternalErrorCode {
    //Error from Secure Element service.
    SECURE_ELEMENT_ERROR,
    SECURE_ELEMENT_NOT_SELECTED,
    SECURE_ELEMENT_NOT_PRESENT,

    //Failed to encrypt or decrypt SDK internal data used in Data Storage.
    DATA_STORAGE_DECRYPTION_FAILED,
    DATA_STORAGE_ENCRYPTION_FAILED,

    //Error from Endpoint service.
    ENDPOINT_ERROR,
    ENDPOINT_NOT_SETUP,
    ENDPOINT_PERMISSION_DENIED,

    //Error related to communication with server.
    SERVER_COMMUNICATION_FAILED,

    SDK_BUSY,

    API_SESSION_CLOSED,
    API_KEY_SESSION_ACTIVE,

    DEVICE_NOT_ELIGIBLE,

    DEVICE_API_INCOMPATIBLE,

    DEVICE_SETUP_FAILED_RETRY,

    DEVICE_SETUP_FAILED,

    UNKNOWN_INVITATION_CODE,

    INVALID_APPLICATION,

    INTERNAL_ERROR,

    //Error without known cause
    UNKNOWN_ERROR;

    /**
     * Falls back to INTERNAL_ERROR for unknown statuses, so 410 gives DEVICE_API_INCOMPATIBLE
     * while 500 gives INTERNAL_ERROR.
     */
    public static InternalErrorCode fromStatusCode(int status) {
        return fromStatusCode(status, INTERNAL_ERROR);
    }

    /**
     * Only 410 is recognised; any other status returns the second argument unchanged, so the
     * caller picks the result for unknown statuses.
     */
    public static InternalErrorCode fromStatusCode(int status, InternalErrorCode error) {
        switch (status) {
            case 410:
                return DEVICE_API_INCOMPATIBLE;
            default:
                return error;
        }
    }

    /**
     * The three refusal words become ENDPOINT_PERMISSION_DENIED, while null or any other word
     * becomes SECURE_ELEMENT_ERROR.
     */
    public static InternalErrorCode fromStatusWord(StatusWord statusWord) {
        if (statusWord != null && (statusWord == StatusWord.SECURITY_STATUS_NOT_SATISFIED
                || statusWord == StatusWord.CONDITIONS_NOT_SATISFIED || statusWord == StatusWord.COMMAND_NOT_ALLOWED)) {
            return ENDPOINT_PERMISSION_DENIED;
        }
        return SECURE_ELEMENT_ERROR;
    }

    /**
     * Constants without a case below, such as SECURE_ELEMENT_ERROR, ENDPOINT_PERMISSION_DENIED or
     * UNKNOWN_ERROR, keep the INTERNAL_ERROR default. A null argument makes the switch throw
     * NullPointerException.
     */
    public static MobileKeysApiErrorCode toSdkErrorCode(InternalErrorCode internalErrorCode) {
        MobileKeysApiErrorCode sdkErrorCode = MobileKeysApiErrorCode.INTERNAL_ERROR;
        switch (internalErrorCode) {
            case UNKNOWN_INVITATION_CODE:
                sdkErrorCode = MobileKeysApiErrorCode.INVALID_INVITATION_CODE;
                break;
            case DEVICE_SETUP_FAILED:
            case INVALID_APPLICATION:
                sdkErrorCode = MobileKeysApiErrorCode.DEVICE_SETUP_FAILED;
                break;
            case ENDPOINT_NOT_SETUP:
                sdkErrorCode = MobileKeysApiErrorCode.ENDPOINT_NOT_SETUP;
                break;
            case SERVER_COMMUNICATION_FAILED:
            // A retryable setup failure reaches callers the same way as a failed server exchange.
            case DEVICE_SETUP_FAILED_RETRY:
                sdkErrorCode = MobileKeysApiErrorCode.SERVER_UNREACHABLE;
                break;
            case SDK_BUSY:
                sdkErrorCode = MobileKeysApiErrorCode.SDK_BUSY;
                break;
            case DEVICE_API_INCOMPATIBLE:
                sdkErrorCode = MobileKeysApiErrorCode.SDK_INCOMPATIBLE;
                break;
            case DEVICE_NOT_ELIGIBLE:
                sdkErrorCode = MobileKeysApiErrorCode.DEVICE_NOT_ELIGIBLE;
                break;
        }
        return sdkErrorCode;
    }
}
