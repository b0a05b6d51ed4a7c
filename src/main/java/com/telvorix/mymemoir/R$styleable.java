/*
 * Publishes fixed int arrays as public static constants, each array's length matching its name.
 * The single and oneAttrGroup arrays hold one value, pair holds two, the triple arrays three, the
 * quad arrays four, quint five and nona nine. Callers read entries by position, so the order
 * inside each array matters.
 */
package com.telvorix.mymemoir;

public final class R$styleable {
    public static final int[] singleAttrs = {2130969426};
    public static final int[] pairAttrs = {2130969071, 2130969131};
    public static final int[] quintAttrs = {2130968920, 2130968921, 2130968922, 2130968923, 2130969137};
    public static final int[] tripleAttrs = {2130968985, 2130969138, 2130969551};
    public static final int[] quadAttrs = {2130969119, 2130969136, 2130969712, 2130969713};
    public static final int[] nonaAttrs = {2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649,
            2130968650, 2130968651};
    public static final int[] oneAttrGroup = {2130969322};
    public static final int[] quadGroupAttrs = {2130969336, 2130969766, 2130969767, 2130969768};
    public static final int[] tripleGroupAttrs = {2130969748, 2130969749, 2130969750};
}
