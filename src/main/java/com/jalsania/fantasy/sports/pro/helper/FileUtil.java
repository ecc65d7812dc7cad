package com.jalsania.fantasy.sports.pro.helper;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {
    /**
     * A content Uri for the file through the app's FileProvider, which other apps may read when
     * it is shared with them.
     */
    public static Uri getUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
