/*
 * Sets the push manager on an FcmIntentService by writing its public field; the class itself
 * cannot be instantiated.
 */
package push;

import com.raltalor.purple.android.push.FcmIntentService;
import com.raltalor.purple.android.push.PurplePushManager;

public final class FcmIntentServiceInjector {
    private FcmIntentServiceInjector() {}

    public static void injectPushManager(FcmIntentService instance, PurplePushManager pushManager) {
        instance.pushManager = pushManager;
    }
}
