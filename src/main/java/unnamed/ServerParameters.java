package unnamed;

/**
 * Base of the parameters an ad network adapter gets from the mediation server.
 */
public abstract class ServerParameters {
}
