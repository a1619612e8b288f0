package com.melleno.iejdnvhr.data.entity;

/**
 * A province from getProvince. No field is read anywhere, so it declares none and Gson drops
 * every key.
 */
public class ProvinceBean {
}
