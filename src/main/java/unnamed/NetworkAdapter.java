/*
 * Adapter contract exposing a release call and the runtime classes of both type parameters.
 */
package unnamed;

public interface NetworkAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends ServerParameters> {
	void release();


	Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();


	Class<SERVER_PARAMETERS> getServerParametersType();
}
