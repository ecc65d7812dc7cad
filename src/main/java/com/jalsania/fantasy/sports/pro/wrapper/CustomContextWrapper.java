/*
 * Wraps a context so that its resources ignore the user's system font size setting.
 */
package com.jalsania.fantasy.sports.pro.wrapper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

public class CustomContextWrapper extends ContextWrapper {

    public CustomContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        final Resources res = context.getResources();
        final Configuration configuration = res.getConfiguration();
        // Forcing fontScale to 1.0 before createConfigurationContext makes scaled text sizes
        // render at their declared size.
        configuration.fontScale = 1.0f;
        context = context.createConfigurationContext(configuration);
        return new CustomContextWrapper(context);
    }
}
