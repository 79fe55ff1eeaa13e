/*
 * A phone area that can travel in an Intent or Bundle through Parcelable. writeToParcel writes
 * code, en, zh and locale in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. The empty constructor and the setters let code build an
 * instance by hand instead.
 */
package com.lanletix.ota.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone area: calling code, English and Chinese names, and country locale such as "CN".
 */
public class PhoneArea implements Parcelable {

    private int code;
    private String en;
    private String zh;
    private String locale;

    public PhoneArea() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other puts the strings into the wrong fields.
     */
    protected PhoneArea(Parcel in) {
        code = in.readInt();
        en = in.readString();
        zh = in.readString();
        locale = in.readString();
    }

    public static final Creator<PhoneArea> CREATOR = new Creator<PhoneArea>() {
        @Override
        public PhoneArea createFromParcel(Parcel in) {
            return new PhoneArea(in);
        }

        @Override
        public PhoneArea[] newArray(int size) {
            return new PhoneArea[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(en);
        dest.writeString(zh);
        dest.writeString(locale);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
