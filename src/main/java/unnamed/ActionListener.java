/*
 * Network adapter contract that adds a single no-argument action callback.
 */
package unnamed;

public interface ActionListener<ADDITIONAL_PARAMETERS extends Marker, SERVER_PARAMETERS extends ServerParameters>
   extends NetworkAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
   void onAction();
}
