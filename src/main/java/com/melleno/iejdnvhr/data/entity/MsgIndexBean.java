package com.melleno.iejdnvhr.data.entity;

/**
 * The payload of getMsgIndexInfo. No field is read anywhere, so it declares none.
 */
public class MsgIndexBean {
}
