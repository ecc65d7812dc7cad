/*
 * Declares an empty public class that holds no fields, methods or behavior.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

public class GoogleLogout {
}
