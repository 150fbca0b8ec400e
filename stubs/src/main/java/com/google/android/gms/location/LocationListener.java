// Stand-in for Play services' location LocationListener: receives the locations FusedLocationApi delivers.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
