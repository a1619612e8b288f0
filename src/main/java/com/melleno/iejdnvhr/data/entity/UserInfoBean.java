package com.melleno.iejdnvhr.data.entity;

/**
 * The payload of getUserInfo. No field is read anywhere, so it declares none.
 */
public class UserInfoBean {
}
