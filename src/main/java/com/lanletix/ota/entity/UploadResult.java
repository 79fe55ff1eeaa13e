/*
 * Holds only the served URL as text, read through getUrl.
 */
package com.lanletix.ota.entity;

/**
 * An uploaded file: the URL it is served at.
 */
public class UploadResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
