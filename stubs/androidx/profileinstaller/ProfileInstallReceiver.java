package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.io.IOException;
import java.io.InputStream;
import unnamed.MultiTypeWrapper;

// Stand-in for androidx.profileinstaller.ProfileInstallReceiver: answers an install request with a result code.
public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    // Without a packaged baseline profile the result is 6 (not found); with one it is 3, as no ART profile
    // writer runs here.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        MultiTypeWrapper diagnostics = new MultiTypeWrapper(this, (byte) 30);
        try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
            diagnostics.onResultReceived(3, null);
        } catch (IOException e) {
            diagnostics.onResultReceived(6, e);
        }
    }
}
