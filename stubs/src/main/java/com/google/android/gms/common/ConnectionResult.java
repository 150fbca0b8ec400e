// Stand-in for Play services' ConnectionResult: what onConnectionFailed gets; none is made here, as without Play
// services the connection does not fail.
package com.google.android.gms.common;

public class ConnectionResult {

    /**
     * Never set, so always 0, which Play services calls SUCCESS.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
