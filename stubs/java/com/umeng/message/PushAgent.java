// Stand-in for Umeng Push (com.umeng.message), not served by any registry: the real SDK needs a
// device-id library no registry serves and an app key, so this one does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Does nothing. */
    public void onAppStart() {
    }
}
