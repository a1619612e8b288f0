/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.melleno.iejdnvhr.data.entity;

public class HangYeStockBean {

}
