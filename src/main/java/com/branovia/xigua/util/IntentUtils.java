/*
 * Starts the given activity class from the given context with a plain Intent that carries no
 * extras or flags.
 */
package com.branovia.xigua.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static void startActivity(Context context, Class activity){
        final Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }
}
