/*
 * Hosts the app's UI in a window without a title. onCreate builds a FrameLayout, binds a
 * UiComposer to it with ContentLambda kind 12 as the root content, and composes it. onDestroy
 * disposes that composer.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The app's start: composes OrbitScreen into a host view and shows it.
 */
public final class MainActivity extends Activity {
    public UiComposer composer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout host = new FrameLayout(this);
        composer = new UiComposer(host, LocalMap.EMPTY, new ContentLambda((byte) 12));
        setContentView(host);
        composer.compose();
    }

    @Override
    protected void onDestroy() {
        composer.dispose();
        super.onDestroy();
    }
}
