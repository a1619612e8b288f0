package com.melleno.iejdnvhr.data;

/**
 * 常量
 */
public class AppConstants {

    /**
     * Server base URL. It must end with "/" because Retrofit and the "app/..." page links append
     * to it. Not final: ApiManager rebuilds its client when this value changes.
     */
    public static String Base_Url_Test = "http://127.0.0.1:8080/";
}
