/*
 * Reads the last GPS fix that LocationManager has stored, but only after a permission check, and
 * separately logs a given location at debug level.
 */
package app.device.id;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.ArrayList;

public class LocationProvider {

  /**
   * 获取最后一次已知的 GPS 位置，没有定位权限或出错时返回 null
   */
  @SuppressLint("MissingPermission")
  public static Location getLastKnownLocation2(Context context) {
    try {
      ArrayList<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
      permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
      // Both fine and coarse location permissions are passed to PermissionUtils. Unless it returns
      // true, no location lookup is made and the result is null.
      boolean isPermissionOpen = PermissionUtils.INSTANCE.arePermissionsGranted(permissions, context);
      if (isPermissionOpen){
        LocationManager locationManager =(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        //使用GPS
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location;
      }
      return null;
    } catch(Exception e){
      return null;
    }
  }

  public static void logLocation(Location location) {
    // A null location is logged as a failure message rather than dereferenced.
    if (location != null) {
      Log.d("---->","updateToNewLocation: 经纬度为：n维度：" +
              location.getLatitude() + ",经度" + location.getLongitude() + ",提供方:" + location.getProvider());

    } else {
      Log.d("---->","无法获取地理信息");
    }
  }
}
