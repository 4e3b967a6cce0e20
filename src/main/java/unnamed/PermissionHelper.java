package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionHelper {

    /** Returns 0 (PERMISSION_GRANTED) when the permission is held. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
