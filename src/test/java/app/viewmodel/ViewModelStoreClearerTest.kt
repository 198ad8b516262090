package app.viewmodel

import android.content.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ViewModelStoreClearerTest {
    @Test
    fun clearingReleasesEveryStoredLoaderAndEmptiesTheStore() {
        val empty = ViewModelStoreClearer()
        empty.a()
        assertEquals(0, empty.store.size)

        val clearer = ViewModelStoreClearer()
        val loaders = List(2) { Loader<Any>(RuntimeEnvironment.getApplication()).apply { startLoading() } }
        loaders.forEachIndexed { i, loader -> clearer.store.values[i] = loader }
        clearer.store.size = 2
        clearer.a()

        assertTrue(loaders.all { it.isReset && !it.isStarted })
        assertEquals(0, clearer.store.size)
        assertTrue(clearer.store.values.all { it == null })
    }
}
