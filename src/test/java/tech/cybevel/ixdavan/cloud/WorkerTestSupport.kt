package tech.cybevel.ixdavan.cloud

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in through the Firebase Auth stand-in; the token is taken as the account's uid. */
fun signIn(uid: String) {
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(uid, null))
}

/** The user's collection in the Firestore stand-in ("notes", "secrets", "events"). */
fun cloud(uid: String, collection: String): CollectionReference =
    FirebaseFirestore.getInstance().collection("users").document(uid).collection(collection)

/**
 * WorkManager for this test's Application, made as the manifest's WorkManagerInitializer makes it
 * (WorkerSetupTest runs that path): each test has a new Application, while WorkManager's instance
 * outlives it in this JVM.
 */
fun workManager(): WorkManager {
    val app = RuntimeEnvironment.getApplication()
    if (WorkManagerImpl.getInstance()?.applicationContext !== app) {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }
    return WorkManager.getInstance(app)
}

/** Queues the worker with WorkManager as the app does and waits until its run has finished. */
inline fun <reified W : ListenableWorker> runWork(vararg input: Pair<String, Any>): WorkInfo {
    val request = OneTimeWorkRequest.Builder(W::class.java)
        .setInputData(Data.Builder().putAll(input.toMap()).build()).build()
    val manager = workManager()
    manager.enqueue(request)
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val info = manager.getWorkInfoById(request.id).get()
        if (info != null && info.state.isFinished) return info
        check(System.currentTimeMillis() < deadline) { "${W::class.simpleName} did not finish: ${info?.state}" }
        Thread.sleep(20)
    }
}

/**
 * Keeps the work a test queues within the test: after it, waits until every request on WorkManager
 * has finished and the main thread has run what the workers posted. A worker left running goes on
 * into later tests, against a torn-down Application, and posts to their main thread.
 */
class WorkEndsWithTheTest : ExternalResource() {
    override fun after() {
        val manager = WorkManagerImpl.getInstance() ?: return
        val unfinished = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        val deadline = System.currentTimeMillis() + 30_000
        while (manager.getWorkInfos(unfinished).get().isNotEmpty() || manager.processor.hasWork()) {
            check(System.currentTimeMillis() < deadline) { "work still running at the end of the test" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
