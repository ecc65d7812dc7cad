// Stand-in for Google Play services Mobile Vision, which needs Google Play services, and no
// machine here has them. One line of text that TextRecognizer read.
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
