/*
 * Checks that clearing a ViewModelStore that holds a ViewModelStoreClearer resets and stops every
 * Loader placed in the clearer's store. It also checks that the store is then emptied: size drops
 * to 0 and every slot becomes null.
 */
package app.viewmodel

import android.content.Loader
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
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
    fun clearingTheViewModelStoreReleasesEveryStoredLoader() {
        val store = ViewModelStore()
        // The clearer is obtained through ViewModelProvider, so the store owns it and
        // store.clear() reaches the clearer's cleanup.
        val clearer = ViewModelProvider(store, ViewModelStoreClearer.defaultFactory).get(ViewModelStoreClearer::class.java)
        val loaders = List(2) { Loader<Any>(RuntimeEnvironment.getApplication()).apply { startLoading() } }
        loaders.forEachIndexed { i, loader -> clearer.store.values[i] = loader }
        clearer.store.size = 2
        store.clear()

        assertTrue(loaders.all { it.isReset && !it.isStarted })
        assertEquals(0, clearer.store.size)
        assertTrue(clearer.store.values.all { it == null })
    }
}
