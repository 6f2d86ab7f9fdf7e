// Stand-in for the card SDK's status words (not served): the constants InternalErrorCode names.
package com.assaabloy.seos.access.apdu;

public enum StatusWord {
    SECURITY_STATUS_NOT_SATISFIED,
    CONDITIONS_NOT_SATISFIED,
    COMMAND_NOT_ALLOWED
}
