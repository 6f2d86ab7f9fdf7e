// Stand-in for the mobile-keys SDK's error codes (not served): the constants InternalErrorCode names.
package com.assaabloy.mobilekeys.api;

public enum MobileKeysApiErrorCode {
    INTERNAL_ERROR,
    INVALID_INVITATION_CODE,
    DEVICE_SETUP_FAILED,
    ENDPOINT_NOT_SETUP,
    SERVER_UNREACHABLE,
    SDK_BUSY,
    SDK_INCOMPATIBLE,
    DEVICE_NOT_ELIGIBLE
}
