/*
 * Checks under Robolectric which activity each navigation step starts and that the screen being
 * left is finishing. Each test builds its activities fresh with setup(), triggers a click, a back
 * press or a dialog button, then passes the source activity to assertHandedTo, which idles the
 * main looper before reading the started intent.
 */
package raldevia.rainphotoeditor.rainphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Applist_Activity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.Exit_Activity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Fails when nothing was started, because getNextStartedActivity then returns null. It also
     * removes that intent from the queue, so each start is checked only once.
     */
    static void assertHandedTo(Activity from, Class<?> to) {
        // Lets starts or finishes that were posted to the main thread run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherStartsHomeAndBackOpensExit() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be Applist_Activity, and the same intent is reused
        // below to build it.
        assertEquals(Applist_Activity.class.getName(), launch.getComponent().getClassName());

        Applist_Activity applist = Robolectric.buildActivity(Applist_Activity.class, launch).setup().get();
        applist.findViewById(R.id.applist_start).performClick();
        assertHandedTo(applist, MainActivity.class);

        // A fresh instance is needed because the first one is already finishing.
        applist = Robolectric.buildActivity(Applist_Activity.class, launch).setup().get();
        applist.onBackPressed();
        assertHandedTo(applist, Exit_Activity.class);
    }

    @Test
    public void homeBackReturnsToLauncher() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertHandedTo(home, Applist_Activity.class);
    }

    @Test
    public void exitDialogNoReturnsToLauncher() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.onBackPressed();
        // The cast throws ClassCastException if the back press shows anything other than an
        // androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertHandedTo(exit, Applist_Activity.class);
    }
}
