package com.drarevel.click.model;

import com.drarevel.click.R;

/**
 * Holds constants and settings that other classes read statically.
 */
public class Info {
    /**
     * Phone and Website are mutable statics; every other field here is final.
     */
    public static String Phone = "";
    public static String Website = "www.service-portal.example";

    public static final int version_code = 1;
    public static final int version_application = 2;

    public static final String url_download = "https://service-portal.example/download/app.apk";
    public static final String domain_pay_Local = "https://service-portal.example/";
    public static final String versionInquiry = "v2";

    /**
     * These two hold drawable resource ids, not images.
     */
    public static final int logo_mobiwire = R.drawable.logo_mobiwire2;
    public static final int logo_blutooth = R.drawable.logo_blutooth;

}
