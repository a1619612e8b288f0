package com.melleno.iejdnvhr.data.entity;

/**
 * A city from getCity. No field is read anywhere, so it declares none and Gson drops every key.
 */
public class CityBean {
}
