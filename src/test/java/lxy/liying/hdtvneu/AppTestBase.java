/*
 * Base class for running the app under Robolectric against a local HTTP server from SiteServer.
 * The server starts once per test class and stops after it. Before each test, a real MainService
 * is created and its binder is registered, so bindService in the activities connects to it. await,
 * startApp, follow and row let a test walk from the splash to the list and read the rows as they
 * would be shown.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import hdtvsite.SiteServer;
import lxy.liying.hdtvneu.service.MainService;

/**
 * Runs the app as its host would: the site stand-in serves the pages, and binding MainService
 * gives the real service's binder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        // Started before any activity exists, so the pages are already served when the service
        // fetches them.
        site = SiteServer.start(SiteServer.DATA);
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
    }

    @Before
    public void registerService() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering the binder from onBind(null) makes each bindService call for MainService in
        // the test connect to this one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class),
                Robolectric.buildService(MainService.class).create().get().onBind(null));
    }

    /** Runs the main looper until the background work has made the condition true. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about five seconds. Background threads run
        // in real time, while idle() runs the main-looper posts such as onPostExecute. On timeout
        // it returns without failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app: the splash, then after its delay the live list with the site's rows. */
    static NEU_PListActivity startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Moves the main looper's clock ahead by one second so that the splash's delayed start of
        // the list can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NEU_PListActivity list = follow(splash, NEU_PListActivity.class);
        await(() -> list.adapter.getCount() > 0);
        return list;
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last started activity is not the expected class; getNextStartedActivity
        // also removes that intent from the shadow's queue.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view at a position, as the list would show it. */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row.
        return list.getAdapter().getView(position, null, list);
    }
}
