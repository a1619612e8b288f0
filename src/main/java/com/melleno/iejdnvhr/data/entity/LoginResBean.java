/*
 * Holds a single token string, readable through its getter only.
 */
package com.melleno.iejdnvhr.data.entity;

//返回的data
public class LoginResBean {
    String token;//返回的token

    public String getToken() {
        return token;
    }
}
