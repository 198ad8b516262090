/*
 * Checks under Robolectric which work specs a ConstraintsTracker holds back as device state
 * changes, how replacing or resetting its specs drops tracked ids, and how NetworkState compares,
 * hashes and prints. Eight shared specs cover no constraint, charging, battery not low, storage
 * not low and four network types. network sets the shadow active connection and broadcast delivers
 * an intent before each assertion.
 */
package app.constraints

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import executor.WorkExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import work.WorkSpec

@RunWith(RobolectricTestRunner::class)
class ConstraintsTrackerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tracker = ConstraintsTracker(app, object : WorkExecutor {}, object : ConstraintsCallback {})

    private fun spec(id: String, network: Int = WorkSpec.NETWORK_NOT_REQUIRED, setup: WorkSpec.() -> Unit = {}) =
        WorkSpec(id).apply { requiredNetworkType = network; setup() }

    private val specs = listOf(
        spec("free"),
        spec("charging") { requiresCharging = true },
        spec("battery") { requiresBatteryNotLow = true },
        spec("storage") { requiresStorageNotLow = true },
        spec("connected", WorkSpec.NETWORK_CONNECTED),
        spec("unmetered", WorkSpec.NETWORK_UNMETERED),
        spec("notRoaming", WorkSpec.NETWORK_NOT_ROAMING),
        spec("metered", WorkSpec.NETWORK_METERED),
    )

    private fun network(type: Int, connected: Boolean) {
        // Subtype 0 and always available; only the connected flag and type vary.
        val info = ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            type, 0, true, connected
        )
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    }

    @Suppress("DEPRECATION")
    private fun broadcast(intent: Intent) {
        // Connectivity changes go out as plain broadcasts, the others as sticky ones, which
        // Android keeps for later registrations to read.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) app.sendBroadcast(intent) else app.sendStickyBroadcast(intent)
        // Idling the main looper delivers the queued broadcasts before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The ids that isConstrained holds back (it answers false for them). */
    private fun heldBack() = specs.map { it.id }.filter { !tracker.isConstrained(it) }

    @Test
    @Suppress("DEPRECATION")
    fun eachSpecIsHeldBackWhileItsTrackedStateFailsIt() {
        network(ConnectivityManager.TYPE_WIFI, connected = false)
        tracker.replaceWorkSpecs(specs)
        // With Wi-Fi disconnected and before any battery or storage broadcast, the tracker holds
        // back charging, battery and all four network specs, and lets free and storage through.
        assertEquals(listOf("charging", "battery", "connected", "unmetered", "notRoaming", "metered"), heldBack())

        broadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        broadcast(Intent(Intent.ACTION_DEVICE_STORAGE_LOW))
        network(ConnectivityManager.TYPE_WIFI, connected = true)
        broadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // With charging on AC at 80 of 100, storage reported low and Wi-Fi connected, only storage
        // and metered stay held back.
        assertEquals(listOf("storage", "metered"), heldBack())
    }

    @Test
    fun replacingAndResettingDropTheTrackedIds() {
        network(ConnectivityManager.TYPE_WIFI, connected = false)
        tracker.replaceWorkSpecs(specs)
        tracker.replaceWorkSpecs(listOf(spec("charging") { requiresCharging = true }, spec("connected2", WorkSpec.NETWORK_CONNECTED)))
        // battery is no longer tracked after the second replace, so it is not held back.
        assertTrue(tracker.isConstrained("battery"))
        assertFalse(tracker.isConstrained("connected2"))

        // After reset nothing is tracked, so even charging passes and every tracker's ids are
        // empty.
        tracker.reset()
        assertTrue(tracker.isConstrained("charging"))
        assertTrue(tracker.trackers.all { it.matchingIds.isEmpty() })
    }

    @Test
    fun networkStatesAreEqualExactlyWhenAllFourFlagsAre() {
        // Bits 1, 2, 4 and 8 set connected, validated, metered and notRoaming, giving all 16
        // combinations.
        val states = (0 until 16).map { bits ->
            NetworkState().apply {
                connected = bits and 1 != 0; validated = bits and 2 != 0
                metered = bits and 4 != 0; notRoaming = bits and 8 != 0
            }
        }
        assertEquals(16, states.map { it.hashCode() }.toSet().size)
        for (i in 0 until 16) for (j in 0 until 16) {
            assertEquals(i == j, states[i] == states[j])
        }
        val copy = NetworkState().apply { connected = true; metered = true }
        // connected and metered is bits 1 and 4, index 5.
        assertEquals(states[5], copy)
        // The test fixes the hash of this combination at 257.
        assertEquals(257, copy.hashCode())
        assertNotEquals(copy, "connected")
        assertEquals("[ Connected=true Validated=false Metered=true NotRoaming=false ]", copy.toString())
    }
}
