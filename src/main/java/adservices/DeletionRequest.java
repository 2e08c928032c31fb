package adservices;

/**
 * privacysandbox DeletionRequest: a request MeasurementImpl does not support; none of its members is called.
 */
public final class DeletionRequest {
}
