/*
 * Holds twelve immutable strings: one `apilive_teamPlayer1` value and eleven replacement texts,
 * running from the unsuffixed `replacementText` through `replacementText11`. The fields are
 * package-private and have no getters, so only code in this package reads them. The constructor
 * stores each argument unchanged with no checks, so null values are kept as given.
 */
package com.jalsania.fantasy.sports.pro.DB;

public class PointModel {
    final String apilive_teamPlayer1;
    final String replacementText;
    final String replacementText2;
    final String replacementText3;
    final String replacementText4;
    final String replacementText5;
    final String replacementText6;
    final String replacementText7;
    final String replacementText8;
    final String replacementText9;
    final String replacementText10;
    final String replacementText11;

    /**
     * The parameters follow field order, and all twelve are Strings, so swapping two arguments
     * still compiles and silently stores values in the wrong fields.
     */
    public PointModel(final String apilive_teamPlayer1, final String replacementText,
                      final String replacementText2, final String replacementText3,
                      final String replacementText4, final String replacementText5,
                      final String replacementText6, final String replacementText7,
                      final String replacementText8, final String replacementText9,
                      final String replacementText10, final String replacementText11) {
        this.apilive_teamPlayer1 = apilive_teamPlayer1;
        this.replacementText = replacementText;
        this.replacementText2 = replacementText2;
        this.replacementText3 = replacementText3;
        this.replacementText4 = replacementText4;
        this.replacementText5 = replacementText5;
        this.replacementText6 = replacementText6;
        this.replacementText7 = replacementText7;
        this.replacementText8 = replacementText8;
        this.replacementText9 = replacementText9;
        this.replacementText10 = replacementText10;
        this.replacementText11 = replacementText11;
    }
}
