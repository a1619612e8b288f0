package com.melleno.iejdnvhr.data.entity;

/**
 * The payload of withdrawInfo. No field is read anywhere, so it declares none.
 */
public class WithdrawBean {
}
