/*
 * Groups customer service contacts into nested beans parsed from the server. The wx and other
 * groups share WxBean's two fields, and the mail group uses MailBean's two.
 */
package com.lanletix.ota.entity;

/**
 * Customer service contacts: WeChat, mail and other.
 */
public class CustomServiceEntity {

    private WxBean wx;
    private MailBean mail;
    /** The QQ pair, in the form of the WeChat one. */
    private WxBean other;

    public WxBean getWx() {
        return wx;
    }

    public MailBean getMail() {
        return mail;
    }

    public WxBean getOther() {
        return other;
    }

    /**
     * Shared by wx and other, so both JSON objects must use the keys gfwx and zskf.
     */
    public static class WxBean {

        private String gfwx;
        private String zskf;

        public String getGfwx() {
            return gfwx;
        }

        public String getZskf() {
            return zskf;
        }
    }

    public static class MailBean {

        private String wt1;
        private String wt2;

        public String getWt1() {
            return wt1;
        }

        public String getWt2() {
            return wt2;
        }
    }
}
