package com.galdarel.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdarel.app.network.ApiClient
import com.galdarel.app.utils.SessionManager
import com.galdarel.stub.AdminApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Shared setup: the stub API server in-process, a real sign-in, and helpers to drive screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AdminApiServer
    val session get() = SessionManager(RuntimeEnvironment.getApplication())

    @Before fun startServer() {
        server = AdminApiServer.start(0)
        signIn()
    }

    @After fun stopServer() = server.stop()

    /** Signs in through the API as the login screen does, and keeps the session. */
    fun signIn(username: String = "admin", password: String = "admin123") {
        val body = runBlocking {
            ApiClient.create(server.url()).login(mapOf("username" to username, "password" to password))
        }.body()!!
        session.saveLogin(server.url(), body.token, body.admin?.id, body.admin?.username, body.admin?.name)
    }

    fun rows(table: String) = server.rows(table)
    fun row(table: String, key: String, value: String) = rows(table).first { it[key] == value }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The content view an activity set, to bind again for typed access to its views. */
    fun root(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the coroutine's result shows. */
    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", done())
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun idleUntilToast(text: String) = idleUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    fun AlertDialog.press(which: Int = AlertDialog.BUTTON_POSITIVE) {
        getButton(which).performClick()
        idle()
    }

    /** All views of a type below root, in layout order (e.g. the EditTexts of a dialog). */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    inline fun <reified T : View> AlertDialog.views(): List<T> = views(window!!.decorView)

    /** The bound row view at position, after the list has been laid out. */
    fun RecyclerView.rowAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
}
