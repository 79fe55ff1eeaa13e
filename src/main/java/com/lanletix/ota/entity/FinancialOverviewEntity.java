/*
 * Read-only holder for seven string figures: a total, plus three pairs sharing the suffixes lx, sq
 * and tj, one tday-prefixed and one total_-prefixed.
 */
package com.lanletix.ota.entity;

/**
 * Mine pool income overview.
 */
public class FinancialOverviewEntity {

    /**
     * Every figure is a string, so callers parse it before doing arithmetic.
     */
    private String total;
    private String tdaylx;
    private String tdaysq;
    private String tdaytj;
    private String total_lx;
    private String total_sq;
    private String total_tj;

    public String getTotal() {
        return total;
    }

    public String getTdaylx() {
        return tdaylx;
    }

    public String getTdaysq() {
        return tdaysq;
    }

    public String getTdaytj() {
        return tdaytj;
    }

    public String getTotal_lx() {
        return total_lx;
    }

    public String getTotal_sq() {
        return total_sq;
    }

    public String getTotal_tj() {
        return total_tj;
    }
}
