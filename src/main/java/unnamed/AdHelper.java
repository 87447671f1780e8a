package unnamed;

import android.content.Context;

public final class AdHelper {
    private boolean disabled;
    private boolean enabled;
    private com.google.ads.u5186 ad;

    public AdHelper(com.google.ads.u5186 ad, Context context, boolean enabled) {
        this.ad = ad;
        this.enabled = enabled;

        // With a null context the helper is disabled without calling ad; otherwise the result of
        // ad.右 decides.
        if(context == null)
            this.disabled = true;
        else
            this.disabled = ad.右(context);
    }
}
