package unnamed;

import android.content.Context;

public final class AdHelper {
    private boolean disabled;
    private boolean enabled;
    private com.google.ads.AdRequest ad;

    public AdHelper(com.google.ads.AdRequest ad, Context context, boolean enabled) {
        this.ad = ad;
        this.enabled = enabled;

        // With a null context the helper is disabled without calling ad; otherwise the result of
        // ad.isTestDevice decides.
        if(context == null)
            this.disabled = true;
        else
            this.disabled = ad.isTestDevice(context);
    }
}
