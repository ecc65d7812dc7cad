/*
 * Holds two public int constants that the compiler inlines into any code that reads them.
 */
package com.jalsania.fantasy.sports.pro.retrofit;

public class Appconfig {
    public static final int TAG_VOLLERY_TIMEOUT = 100000;
    public static final int TAG_SUCCESS = 200;
}
