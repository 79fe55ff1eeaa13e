/*
 * Parcelable coin record of seven string fields, so it can travel between screens in intent
 * extras. The fields are filled either by parsing server data or through the setters. Reading and
 * writing use the same fixed field order.
 */
package com.lanletix.ota.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coin from the coin list; also built from a wallet row for the withdraw screen.
 */
public class Coin implements Parcelable {

    private String id;
    private String coinname;
    private String icon;
    private String cash_fee;
    private String cashfee_status;
    private String cashfee_min;
    private String usdt_rate;

    public Coin() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same place in both, or every later field shifts.
     */
    protected Coin(Parcel in) {
        id = in.readString();
        coinname = in.readString();
        icon = in.readString();
        cash_fee = in.readString();
        cashfee_status = in.readString();
        cashfee_min = in.readString();
        usdt_rate = in.readString();
    }

    /**
     * Used by Android to rebuild coins, and arrays of coins, from a Parcel.
     */
    public static final Creator<Coin> CREATOR = new Creator<Coin>() {
        @Override
        public Coin createFromParcel(Parcel in) {
            return new Coin(in);
        }

        @Override
        public Coin[] newArray(int size) {
            return new Coin[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so unset fields survive the
        // round trip.
        dest.writeString(id);
        dest.writeString(coinname);
        dest.writeString(icon);
        dest.writeString(cash_fee);
        dest.writeString(cashfee_status);
        dest.writeString(cashfee_min);
        dest.writeString(usdt_rate);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there are no special content flags.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoinname() {
        return coinname;
    }

    public void setCoinname(String coinname) {
        this.coinname = coinname;
    }

    public String getCash_fee() {
        return cash_fee;
    }

    public String getCashfee_status() {
        return cashfee_status;
    }

    public String getCashfee_min() {
        return cashfee_min;
    }

    public String getUsdt_rate() {
        return usdt_rate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCash_fee(String cash_fee) {
        this.cash_fee = cash_fee;
    }

    public void setCashfee_status(String cashfee_status) {
        this.cashfee_status = cashfee_status;
    }

    public void setCashfee_min(String cashfee_min) {
        this.cashfee_min = cashfee_min;
    }

    public void setUsdt_rate(String usdt_rate) {
        this.usdt_rate = usdt_rate;
    }
}
