package evrevel.mynameddd.livewp;

import android.content.pm.PackageManager;

/**
 * Screen base that asks for runtime permissions with request code 200 and reports a full grant
 * through onPermissionResult.
 */
public class BaseActivity extends BaseActivity2 {

    public void requestPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 200);
                return;
            }
        }
        onPermissionResult(200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted: nothing was granted.
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        onPermissionResult(requestCode);
    }

    /** Called when every permission asked for is granted. */
    public void onPermissionResult(int requestCode) {
    }
}
