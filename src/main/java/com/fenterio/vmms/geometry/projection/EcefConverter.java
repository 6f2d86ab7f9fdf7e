package com.fenterio.vmms.geometry.projection;

import com.fenterio.vmms.geometry.point.PointD3D;
import com.fenterio.vmms.wayfinding.model.LatLng;

/**
 * Converts latitude and longitude on the ellipsoid surface to Earth-centred X, Y, Z, in the radius
 * unit, kilometres.
 */
public final class EcefConverter {

    private double equatorialRadius;
    private double flattening;
    private double eccentricity;
    private double semiMajorAxis;
    private double polarRadius;
    private double semiMinorAxis;

    //region Public Constructors
    public EcefConverter( ) {
        equatorialRadius = 6378.137;
        flattening = 0.0033528106647474805;
        // Polar radius is a(1 - f): 6378.137 × (1 - 0.0033528) ≈ 6356.752.
        polarRadius = equatorialRadius * (1 - flattening);
        // e² = 1 - b²/a² = 2f - f² ≈ 0.0066944, so e ≈ 0.08182.
        eccentricity = Math.sqrt(1 - (polarRadius * polarRadius) / (equatorialRadius * equatorialRadius));

        semiMajorAxis = equatorialRadius;
        semiMinorAxis = polarRadius;
    }
    //endregion Public Constructors

    //region Public Methods

    /**
     * Converts a geographic location to Earth-centred Cartesian coordinates.
     *
     * @param location The latitude and longitude to convert.
     * @return The X, Y and Z values of the computation.
     */
    public final PointD3D toCartesian( final LatLng location ) {
        final double latitude = location.latitude;
        final double longitude = location.longitude;
        // Precompute these values
        double latitudeRadians = latitude * (Math.PI / 180);
        double sinOfLatitude = Math.sin( latitudeRadians );
        double cosOfLatitude = Math.cos( latitudeRadians );


        double longitudeRadians = longitude * (Math.PI / 180);
        double sinOfLongitude = Math.sin( longitudeRadians );
        double cosOfLongitude = Math.cos( longitudeRadians );

        final double eccentricitySquared = 1 - ( semiMinorAxis * semiMinorAxis ) / ( semiMajorAxis * semiMajorAxis );
        final double wSquared = 1 - eccentricitySquared * sinOfLatitude * sinOfLatitude;


        // The prime vertical radius is a / sqrt(1 - e² sin² lat); it grows from a at the
        // equator to a²/b at the poles.
        final double primeVerticalRadius = semiMajorAxis / Math.sqrt( wSquared );
        final double reducedPrimeVerticalRadius = ( 1 - eccentricitySquared ) * primeVerticalRadius;
        final double parallelRadius = primeVerticalRadius * cosOfLatitude;

        double geocentricRadius = Math.sqrt( parallelRadius * parallelRadius + reducedPrimeVerticalRadius * sinOfLatitude * ( reducedPrimeVerticalRadius * sinOfLatitude ) );

        // Height is fixed at 0, so every result lies on the ellipsoid surface.
        double height = 0;

        // Intermediate radii; only the normal radius (Y) feeds the result
        PointD3D radii = new PointD3D();
        radii.x = geocentricRadius;
        radii.y = primeVerticalRadius;
        radii.z = reducedPrimeVerticalRadius / wSquared;

        double normalRadius = radii.y;
        // Example: latitude 0, longitude 0 gives (6378.137, 0, 0); latitude 90 gives about (0, 0,
        // 6356.752).
        double radiusCosLat = ( normalRadius + height ) * cosOfLatitude;

        PointD3D result = new PointD3D();
        result.x = cosOfLongitude * radiusCosLat;
        result.y = radiusCosLat * sinOfLongitude;
        result.z = ((1 - eccentricity * eccentricity) * normalRadius + height) * sinOfLatitude;

        return result;
    }


    //endregion Public Methods
}
