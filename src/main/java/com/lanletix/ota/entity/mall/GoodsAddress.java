/*
 * Holds one delivery address, joins its parts into a single line for display and turns the text
 * default flag into a boolean.
 */
package com.lanletix.ota.entity.mall;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address of the user; isDefault is "1" for the default one.
 */
public class GoodsAddress {

    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * default is a Java keyword, so Gson maps the key default onto this field.
     */
    @SerializedName("default")
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /** Province, city, district and the street address in one line. */
    public String getFullAddress() {
        // A null part prints as the word null; for example, a null district gives "P C null
        // street".
        return province + " " + city + " " + district + " " + address;
    }

    public boolean isDefault() {
        // Any value other than exactly "1", null included, counts as not default.
        return "1".equals(isDefault);
    }
}
