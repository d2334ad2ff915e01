/*
 * Immutable, serializable latitude and longitude pair that is compared by value.
 */
package sk.rentano.slovenskaposta.data.models;

import java.io.Serializable;

public final class GPS implements Serializable {
    private final double lat;
    private final double lng;

    /**
     * @param lat GPS latitude
     * @param lng GPS longitude.
     */
    public GPS(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GPS)) return false;
        GPS gPS = (GPS) o;
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with hashCode.
        if (Double.compare(this.lat, gPS.lat) != 0) return false;
        return Double.compare(this.lng, gPS.lng) == 0;
    }

    public int hashCode() {
        // Mixes the two coordinate hashes with the usual 31 multiplier, so swapped coordinates
        // usually hash differently.
        int result = Double.hashCode(this.lat);
        result = 31 * result + Double.hashCode(this.lng);
        return result;
    }

    public String toString() {
        return "GPS(lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
