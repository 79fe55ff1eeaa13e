/*
 * Holds the whole wallet: a total kept as text and a list of CoinWalletBean rows, one per coin.
 * Only the nested row implements Parcelable, which is what the android.os imports serve; the outer
 * wallet cannot go into a Parcel. A row is flattened by writeToParcel into eleven strings, and
 * CREATOR rebuilds it through the Parcel constructor, which reads those strings in the same order.
 * Outside that path, the fields get values only by reflection, since no setters exist.
 */
package com.lanletix.ota.entity.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The wallet: total value and one row per coin.
 */
public class WalletEntity {

    private String total;
    private List<CoinWalletBean> coin_wallet;

    public String getTotal() {
        return total;
    }

    public List<CoinWalletBean> getCoin_wallet() {
        return coin_wallet;
    }

    /**
     * One coin in the wallet. Passed between screens as a Parcelable.
     */
    public static class CoinWalletBean implements Parcelable {

        private String id;
        private String coin_id;
        private String coinname;
        private String icon;
        private String total;
        private String dollariteam;
        private String dollar;
        private String cash_fee;
        private String cashfee_status;
        private String cashfee_min;
        private String address;

        /**
         * Leaves every field null; only CREATOR and reflection ever fill a row.
         */
        public CoinWalletBean() {
        }

        /**
         * Reads the eleven strings in the order writeToParcel writes them. If a field is added to
         * one method but not the other, every later value shifts; for example, address would then
         * receive the wrong string or null.
         */
        protected CoinWalletBean(Parcel in) {
            id = in.readString();
            coin_id = in.readString();
            coinname = in.readString();
            icon = in.readString();
            total = in.readString();
            dollariteam = in.readString();
            dollar = in.readString();
            cash_fee = in.readString();
            cashfee_status = in.readString();
            cashfee_min = in.readString();
            address = in.readString();
        }

        /**
         * Android calls createFromParcel to rebuild a single row and newArray to size arrays when
         * a list of rows is unparceled.
         */
        public static final Creator<CoinWalletBean> CREATOR = new Creator<CoinWalletBean>() {
            @Override
            public CoinWalletBean createFromParcel(Parcel in) {
                return new CoinWalletBean(in);
            }

            @Override
            public CoinWalletBean[] newArray(int size) {
                return new CoinWalletBean[size];
            }
        };

        /**
         * flags is unused. Every field goes out as a string, null ones included, which
         * Parcel.writeString accepts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(coin_id);
            dest.writeString(coinname);
            dest.writeString(icon);
            dest.writeString(total);
            dest.writeString(dollariteam);
            dest.writeString(dollar);
            dest.writeString(cash_fee);
            dest.writeString(cashfee_status);
            dest.writeString(cashfee_min);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            // Zero because the row holds no file descriptors.
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getCoin_id() {
            return coin_id;
        }

        public String getCoinname() {
            return coinname;
        }

        public String getIcon() {
            return icon;
        }

        public String getTotal() {
            return total;
        }

        public String getDollariteam() {
            return dollariteam;
        }

        public String getDollar() {
            return dollar;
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

        /** The user's receive address of this coin. */
        public String getAddress() {
            return address;
        }
    }
}
