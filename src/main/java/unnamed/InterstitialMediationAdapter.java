/*
 * A network adapter that adds a call to show its interstitial.
 */
package unnamed;

public interface InterstitialMediationAdapter<ADDITIONAL_PARAMETERS extends Marker, SERVER_PARAMETERS extends ServerParameters> extends NetworkAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
    void show();
}
