/*
 * Robolectric tests that read the monodroid log to check which activity calls reach the managed
 * side. Each bound call is logged with the managed type, the method name and the arguments. The
 * launcher activity resolved from the manifest must be SplashActivity and must report only
 * onResume. MainActivity must report onCreate, a permission result and back, in that order.
 */
package jalrerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    public static List<String> managedCalls() {
        // Returns the messages logged under the monodroid tag, in order. Runtime.invoke writes one
        // message per bound call.
        return ShadowLog.getLogsForTag("monodroid").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherActivityFromTheManifestResumesThroughTheManagedSide() throws Exception {
        assertEquals(SplashActivity.class, Start.launch().getClass());
        assertEquals(List.of("CircaIOWA.Droid.SplashActivity, CircaIOWA.Droid onResume []"), managedCalls());
    }

    @Test
    public void mainActivityHandsItsCallsToTheManagedSideAndBackFinishesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // PERMISSION_DENIED is -1, which is how the int array appears in the logged arguments.
        controller.get().onRequestPermissionsResult(7, new String[] {"android.permission.ACCESS_FINE_LOCATION"}, new int[] {PackageManager.PERMISSION_DENIED});
        controller.get().onBackPressed();

        assertEquals(List.of(
                "CircaIOWA.Droid.MainActivity, CircaIOWA.Droid onCreate [null]",
                "CircaIOWA.Droid.MainActivity, CircaIOWA.Droid onRequestPermissionsResult [7, [android.permission.ACCESS_FINE_LOCATION], [-1]]",
                "CircaIOWA.Droid.MainActivity, CircaIOWA.Droid onBackPressed []"), managedCalls());
        // The logged onBackPressed continues into Activity's own back handling, which finishes the
        // activity.
        assertTrue(controller.get().isFinishing());
    }
}
