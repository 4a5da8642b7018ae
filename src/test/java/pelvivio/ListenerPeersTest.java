/*
 * Robolectric tests that every listener callback reaches the managed side with its arguments. Each
 * call is checked through the monodroid log that ActivitiesTest.managedCalls reads.
 * VelveTecListener and each implementor class log under their own managed type name. The expected
 * lines are therefore built from a type prefix, the method name and Arrays.deepToString of the
 * arguments. The boolean callback is also checked for the answer that comes back to Java.
 */
package pelvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static jalrerio.ActivitiesTest.managedCalls;

import com.velvetec.client.Error;
import com.velvetec.client.IVelveTecClient.LocationServiceType;
import com.velvetec.client.VelveTecClientLogListener.LogLevel;
import java.util.List;
import java.util.Set;
import mono.com.velvetec.client.VelveTecClientBluetoothListenerImplementor;
import mono.com.velvetec.client.VelveTecClientDeviceConfigListenerImplementor;
import mono.com.velvetec.client.VelveTecClientListenerImplementor;
import mono.com.velvetec.client.VelveTecClientLogListenerImplementor;
import mono.com.velvetec.client.VelveTecClientStopUpdatingListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerPeersTest {
    /**
     * The trailing space is there because Runtime.invoke joins the managed type and the method
     * name with a single space.
     */
    private static final String LISTENER = "PLEE.VelveTecCore.Droid.VelveTecListener, PLEE.VelveTecCore.Droid ";
    /**
     * %s takes the listener kind. The plain geolocation listener uses an empty string, giving
     * IVelveTecClientListenerImplementor.
     */
    private static final String IMPLEMENTOR = "Com.Velvetec.Client.IVelveTecClient%sListenerImplementor, PLEE.VelveTecCore.Droid ";

    private final Error error = new Error();
    private final LogLevel level = new LogLevel();
    /**
     * A one-element set has a single iteration order, so deepToString of the argument array prints
     * [[GPS_LOCATION]] every time.
     */
    private final Set<LocationServiceType> disabled = Set.of(LocationServiceType.GPS_LOCATION);

    @Test
    public void everyCallbackReachesItsManagedPeerWithItsArguments() {
        // One object receives the methods of four callback interfaces, and every call is logged
        // under the same LISTENER prefix.
        VelveTecListener listener = new VelveTecListener();
        listener.onGeolocationAvailable("41.6,-93.6");
        listener.onGeolocationFailed(error, "timeout");
        listener.onLogUpdated(level, "log line");
        listener.onStopUpdating(error, "stopped");
        // Each implementor is a fresh instance that logs under its own managed type, so the order
        // of calls fixes the order of the log lines.
        new VelveTecClientListenerImplementor().onGeolocationAvailable("41.6,-93.6");
        new VelveTecClientListenerImplementor().onGeolocationFailed(error, "timeout");
        new VelveTecClientLogListenerImplementor().onLogUpdated(level, "log line");
        new VelveTecClientStopUpdatingListenerImplementor().onStopUpdating(error, "stopped");
        new VelveTecClientBluetoothListenerImplementor().onBluetoothDisable("bluetooth off");

        // Error and LogLevel declare no toString, so the expected lines build in Object's identity
        // text by concatenating the same instances that were passed.
        assertEquals(List.of(
                LISTENER + "onGeolocationAvailable [41.6,-93.6]",
                LISTENER + "onGeolocationFailed [" + error + ", timeout]",
                LISTENER + "onLogUpdated [" + level + ", log line]",
                LISTENER + "onStopUpdating [" + error + ", stopped]",
                String.format(IMPLEMENTOR, "") + "onGeolocationAvailable [41.6,-93.6]",
                String.format(IMPLEMENTOR, "") + "onGeolocationFailed [" + error + ", timeout]",
                String.format(IMPLEMENTOR, "Log") + "onLogUpdated [" + level + ", log line]",
                String.format(IMPLEMENTOR, "StopUpdating") + "onStopUpdating [" + error + ", stopped]",
                String.format(IMPLEMENTOR, "Bluetooth") + "onBluetoothDisable [bluetooth off]"), managedCalls());
    }

    @Test
    public void locationServicesDisabledReturnsTheManagedAnswer() {
        // Runtime.invoke returns false for a boolean callback when the peer's superclass has no
        // such method to call.
        assertFalse(new VelveTecListener().onLocationServicesDisabled(disabled));
        assertFalse(new VelveTecClientDeviceConfigListenerImplementor().onLocationServicesDisabled(disabled));

        assertEquals(List.of(
                LISTENER + "onLocationServicesDisabled [[GPS_LOCATION]]",
                String.format(IMPLEMENTOR, "DeviceConfig") + "onLocationServicesDisabled [[GPS_LOCATION]]"), managedCalls());
    }
}
