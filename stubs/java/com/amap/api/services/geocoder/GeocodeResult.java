// Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

/**
 * The points an address search found; the stand-in runs no address searches.
 */
public class GeocodeResult {
}
