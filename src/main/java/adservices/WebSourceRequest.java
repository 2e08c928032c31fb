package adservices;

/**
 * privacysandbox WebSourceRequest: a request MeasurementImpl does not support; none of its members is called.
 */
public final class WebSourceRequest {
}
