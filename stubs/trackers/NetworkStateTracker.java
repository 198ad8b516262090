package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.constraints.NetworkState;

/** Stand-in for WorkManager's network state tracker: reads the active network on each change. */
public final class NetworkStateTracker extends StateTracker<NetworkState> {
    public NetworkStateTracker(Context appContext) {
        super(appContext);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected IntentFilter filter() {
        // Only the connectivity broadcast is followed here, while WorkManager's tracker registers
        // a default network callback instead where the platform supports it.
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected NetworkState readState(Intent intent) {
        ConnectivityManager manager = appContext.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        NetworkState state = new NetworkState();
        state.connected = info != null && info.isConnected();
        state.validated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        state.metered = manager.isActiveNetworkMetered();
        state.notRoaming = info != null && !info.isRoaming();
        return state;
    }
}
