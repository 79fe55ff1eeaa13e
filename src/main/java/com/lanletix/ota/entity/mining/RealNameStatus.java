/*
 * Holds the status code as text; compare it with String.equals, not ==.
 */
package com.lanletix.ota.entity.mining;

/**
 * Real-name check status, "0" to "3".
 */
public class RealNameStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
