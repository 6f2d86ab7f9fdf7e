package com.qualalix.core_sdk;

/**
 * Checks the required arguments of an endpoint before its Call is built.
 */
public class EndpointValidator {
    public static class ValidationPair {
        public final String mName;
        public final Object mValue;

        public ValidationPair(String inName, Object inValue) {
            mName = inName;
            mValue = inValue;
        }
    }

    /**
     * Throws IllegalArgumentException naming the first pair whose value is null.
     */
    public static void ValidateNonNulls(ValidationPair... inPairs) {
        for (ValidationPair pair : inPairs) {
            if (pair.mValue == null) {
                throw new IllegalArgumentException("\"" + pair.mName + "\" is required");
            }
        }
    }
}
