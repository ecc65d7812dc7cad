/*
 * Declares one method, refreshContent, which implementers supply so other code can ask them to
 * reload.
 */
package com.jalsania.fantasy.sports.pro.helper;

public interface RefreshableFragment {
    void refreshContent();
}
