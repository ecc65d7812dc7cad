// Stand-in for Google Play services Mobile Vision text recognition, which needs Google Play
// services, and no machine here has them. It does real OCR: the bitmap goes to Tess4J over the
// system's tesseract (Debian: tesseract-ocr, tesseract-ocr-eng, libtesseract-dev), English, with
// the trained data in /usr/share/tesseract-ocr/5/tessdata or the folder named by the system
// property tessdata.path. One TextBlock per line of text read.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

public class TextRecognizer {

    private final String dataPath =
            System.getProperty("tessdata.path", "/usr/share/tesseract-ocr/5/tessdata");

    private TextRecognizer() {
    }

    // Ready when the English trained data is there.
    public boolean isOperational() {
        return new File(dataPath, "eng.traineddata").isFile();
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage argb = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        argb.setRGB(0, 0, width, height, pixels, 0, width);
        // Transparent parts read as white paper, not as black.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.drawImage(argb, 0, 0, null);
        graphics.dispose();

        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataPath);
        tesseract.setLanguage("eng");
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (Word line : tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE)) {
            String text = line.getText().trim();
            if (!text.isEmpty()) {
                blocks.put(blocks.size(), new TextBlock(text));
            }
        }
        return blocks;
    }

    // Each detect call makes and drops its own Tesseract, so nothing is held between calls.
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
