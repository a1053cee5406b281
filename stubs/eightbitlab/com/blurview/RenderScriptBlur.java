// Stand-in for BlurView's RenderScriptBlur (eightbitlab.com.blurview, not served): a plain blur algorithm that does nothing, written from the app's callers.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
