/*
 * Checks that the androidx.startup InitializationProvider, under the app's authority, starts
 * WorkManager with the current Application as its context.
 */
package tech.cybevel.ixdavan.cloud

import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's androidx.startup provider starts WorkManager for the app, as at process start. */
@RunWith(RobolectricTestRunner::class)
class WorkerSetupTest {
    @Test
    fun manifestProviderStartsWorkManagerForTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the delegate drops any WorkManager an earlier test left in this JVM, so the
        // instance read below can only come from the provider.
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tech.cybevel.ixdavan.androidx-startup")
        assertSame(app, (WorkManager.getInstance(app) as WorkManagerImpl).applicationContext)
    }
}
