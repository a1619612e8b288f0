package com.melleno.iejdnvhr;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;
import stubserver.Users;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for each test and points the app at it; helpers to wait for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    /** What request callbacks threw on the main thread after holdRequests; each would crash the app. */
    protected final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl then includes it.
        server = StubServer.start(0);
        // Every test starts pointed at its own server, even after an earlier test switched lines.
        AppConstants.Base_Url_Test = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Runs what the test left on the main looper, such as ButterKnife re-enabling clicks
        // after a debounced one; its flag is static and would swallow the next test's clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // Ends the polls the test's screens started, so they do not reach the next test's server.
        Schedulers.shutdown();
        // After shutdown ends their threads, the shared pools are brought back for the next test.
        Schedulers.start();
        // Drops the io scheduler and error handler that holdRequests installed.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Requests sent from now on wait until the returned scheduler's triggerActions sends them;
     * what their callbacks throw is collected in crashes.
     */
    protected TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        // Only schedulers chosen after this call use io. Requests already subscribed keep the real
        // pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Without a handler, undeliverable errors go to the thread's uncaught handler instead of
        // this list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        return io;
    }

    /** Lets requests on the io thread finish and runs what they post to the main thread. */
    protected void settle() {
        // Eight rounds of 40 ms give the io thread about 320 ms of real time.
        for (int i = 0; i < 8; i++) {
            // SystemClock.sleep only moves Robolectric's clock; the io thread needs real time.
            SystemClock.sleep(40);
            LockSupport.parkNanos(40_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, or fails after five seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Real sleep lets the io thread make progress between idles.
            Thread.sleep(30);
        }
        fail("condition not met in 5 s");
    }

    /** A member at the stand-in with the given phone, logged in on the app side. */
    protected Users.User loginAs(String phone) {
        Users.User user = server.users.createUser(phone, "abc123");
        UserUtil.handleLoginResult(server.users.login(phone, "abc123"));
        return user;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden parent hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
