package com.melleno.iejdnvhr.data.entity;

/**
 * A row of the full rank list: the same fields as a row of the top or bottom ten.
 */
public class UpRangeRankBean extends UpDownRangeRankBean {
}
