/*
 * Value holder for four network flags, compared field by field in equals and printed as a
 * bracketed summary by toString.
 */
package app.constraints;

public final class NetworkState {

    public boolean connected;

    public boolean validated;

    public boolean metered;

    public boolean notRoaming;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof NetworkState) {
            NetworkState netState = (NetworkState) o;
            return connected == netState.connected
                    && validated == netState.validated
                    && metered == netState.metered
                    && notRoaming == netState.notRoaming;
        } return false;
    }

    @Override
    public final int hashCode() {
        // Each flag gets its own bit (0, 4, 8 and 12), so all sixteen flag combinations hash
        // differently; connected plus metered gives 1 + 256 = 257. This agrees with equals because
        // both use exactly the four flags.
        int ret = (connected ? 1 : 0);
        if (validated) ret += (1 << 4);
        if (metered) ret += (1 << 8);
        if (notRoaming) ret += (1 << 12);
        return ret;
    }
    @Override
    public final String toString() {
        return String.format(
                "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }
}
