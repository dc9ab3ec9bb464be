// Stand-in for the Reprint fingerprint library (com.github.ajalt.reprint, not served): why an
// authentication failed.
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE, HARDWARE_UNAVAILABLE, NO_FINGERPRINTS_REGISTERED, SENSOR_FAILED, LOCKED_OUT, TIMEOUT,
    AUTHENTICATION_FAILED, UNKNOWN
}
