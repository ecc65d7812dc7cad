// Stand-in for Google Play services location (the device's GPS), which needs Google Play
// services, and no machine here has them. The last known fix is the system property
// location.latlng ("lat,lng"); with it unset the device has no fix and the location is null.
// As on a device, reading it needs the fine or coarse location permission.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Location permission not granted");
        }
        String latLng = System.getProperty("location.latlng");
        if (latLng == null || latLng.trim().isEmpty()) {
            return Tasks.forResult(null);
        }
        String[] parts = latLng.split(",");
        try {
            if (parts.length != 2) {
                throw new NumberFormatException("two numbers expected");
            }
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            return Tasks.forResult(location);
        } catch (NumberFormatException e) {
            return Tasks.forException(new IllegalArgumentException(
                    "location.latlng must be \"lat,lng\", not \"" + latLng + "\"", e));
        }
    }
}
