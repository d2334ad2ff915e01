package sk.rentano.slovenskaposta.data.models;

import java.io.Serializable;

public final class Etag implements Serializable {
    private final int versionCode;
    private final boolean usedEtag;

    /**
     * @param versionCode Version code of the application.
     * @param usedEtag Flag that indicates whether eTag was used.
     */
    public Etag(int versionCode, boolean usedEtag) {
        this.versionCode = versionCode;
        this.usedEtag = usedEtag;
    }

    /**
     * In case version code is 1000127 and eTag was used, it is evaluated as invalid.
     *
     * @return {@code boolean} - Flag that indicates whether current etag is valid.
     */
    public final boolean isEtagValid() {
        // False only when both versionCode is 1000127 and usedEtag is true. Every other
        // combination counts as valid.
        return versionCode != 1000127 || !usedEtag;
    }

    /**
     * Equality uses both fields. This agrees with hashCode, so a change to either field must
     * update both methods.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Etag)) return false;
        Etag etag = (Etag) o;
        if (versionCode != etag.versionCode) return false;
        return usedEtag == etag.usedEtag;
    }

    public int hashCode() {
        int result = Integer.hashCode(versionCode);
        result = 31 * result + Boolean.hashCode(usedEtag);
        return result;
    }

    public String toString() {
        return "Etag(versionCode=" + versionCode + ", usedEtag=" + usedEtag + ")";
    }
}
