/*
 * Holds one string, regwap, which is read-only here; no member of this class sets it.
 */
package com.melleno.iejdnvhr.data.entity;

public class AgreementBean {

    private String regwap;

    public String getRegwap() {
        return regwap;
    }

}
