/*
 * Builds the main screen with saved book pages and checks its progress figure, continue button,
 * drawer, screen buttons, back handling, ads and remove-ads purchase. The class also holds the
 * package-wide helpers that the other screen tests import: myFiles for the MyFiles preferences,
 * text for a TextView's content and opened for the class of the next activity a screen started. Ad
 * behaviour is read from log entries tagged Ads, which are cleared before each check. The
 * interstitial and billing answers are switched through static setters, and each test sets them
 * back in finally.
 */
package com.as.android.electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the preferences file the screens read and write; tests save pages or AdWork here
     * before building an activity.
     */
    static SharedPreferences myFiles() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyFiles", Activity.MODE_PRIVATE);
    }

    /**
     * Commits all three pages in one edit, then runs create, start and resume, so the screen
     * builds its texts from these values.
     */
    private static MainActivity start(int takbilitPage, int sifratitPage, int rfPage) {
        myFiles().edit().putInt("TakbilitPage", takbilitPage).putInt("SifratitPage", sifratitPage)
                .putInt("RfPage", rfPage).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call checks the next launch
     * in order; if nothing was started it returns null and this line throws.
     */
    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Also the README's start command: prints what the main screen shows. */
    @Test
    public void launcherStartsMainScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // Builds the activity from the launcher intent itself, the way the system would start the
        // app.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // These values are only printed, not asserted, so this loop shows what the main screen
        // displays.
        for (int id : new int[]{R.id.ProgressionNum, R.id.continueS, R.id.Shiorim, R.id.Mosagim, R.id.Progression,
                R.id.removeAds}) {
            System.out.println(text(activity, id));
        }
    }

    @Test
    public void progressIsTheRoundedPercentOfAllPages() {
        // Saved pages of 10 + 20 + 3 = 33 must show as 30%, rounded; the figure depends on the
        // books' page totals, so changing a book's length changes this expectation.
        assertEquals("30%", text(start(10, 20, 3), R.id.ProgressionNum));
    }

    private static void continuesWith(MainActivity activity, String title, Class<?> book) {
        // The label is a fixed prefix followed by the title of the saved page in the book that is
        // chosen.
        assertEquals("המשך שיעור " + title, text(activity, R.id.continueS));
        activity.continueButton.performClick();
        assertEquals(book.getName(), opened(activity));
    }

    @Test
    public void continuePicksTheFirstUnfinishedBook() {
        // Each case sets the earlier books to the pages these tests treat as done (41 for
        // Takbilit, 40 for Sifratit, 30 for Rf), so the next book is chosen; when all three are
        // done, the button is gone.
        continuesWith(start(5, 0, 0), "חוק \n הזרמים", Takbilit.class);
        continuesWith(start(41, 3, 0), "שער \n NOT", Sifratit.class);
        continuesWith(start(41, 40, 7), "איפנונים", Rf.class);
        assertEquals(View.GONE, start(41, 40, 30).continueButton.getVisibility());
    }

    @Test
    public void drawerOpensTheLessons() {
        MainActivity activity = start(0, 0, 0);
        activity.shiorimButton.performClick();
        // The drawer opens through an animation, so each round advances the clock by one 16 ms
        // frame and asks the layout to scroll; there are at most 100 rounds, so a drawer that
        // never opens fails the assert instead of looping forever.
        for (int i = 0; i < 100 && !activity.mDrawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.mDrawer.computeScroll();
        }
        assertTrue(activity.mDrawer.isDrawerOpen(GravityCompat.START));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.takbilititem, R.id.sifratititem, R.id.rfitem};
        Class<?>[] books = {Takbilit.class, Sifratit.class, Rf.class};
        for (int i = 0; i < items.length; i++) {
            // Each item starts its book; opened takes one launch per item, so the checks stay in
            // item order.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(books[i].getName(), opened(activity));
        }
    }

    @Test
    public void conceptsAndProgressButtonsOpenTheirScreens() {
        MainActivity activity = start(0, 0, 0);
        activity.mosagimButton.performClick();
        assertEquals(Mosagim.class.getName(), opened(activity));
        activity.progressionButton.performClick();
        assertEquals(ProgressionPop.class.getName(), opened(activity));
    }

    @Test
    public void backFinishesTheMainScreen() {
        MainActivity activity = start(0, 0, 0);
        // Back on the main screen must finish it rather than open another screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAreRequestedOnlyWhileAdWork() {
        // Clearing first keeps logs from earlier tests out of the count; two Ads entries are
        // expected from the requests made while the screen starts.
        ShadowLog.clear();
        start(0, 0, 0);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());

        ShadowLog.clear();
        // With AdWork false, neither the start nor the concepts click may log any ad request.
        myFiles().edit().putBoolean("AdWork", false).commit();
        start(0, 0, 0).mosagimButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    /** The interstitial preloaded at start shows on the click, and the screen opens once it is closed. */
    private static void showsThePreloadedAdThenOpens(MainActivity activity, View button, Class<?> screen) {
        ShadowLog.clear();
        button.performClick();
        // Runs the posted close callback; the screen is started only after it, so opened is
        // checked after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(screen.getName(), opened(activity));
    }

    @Test
    public void conceptsAndProgressShowThePreloadedInterstitial() {
        InterstitialAd.fillRequests(true);
        try {
            MainActivity activity = start(0, 0, 0);
            showsThePreloadedAdThenOpens(activity, activity.mosagimButton, Mosagim.class);
            // A fresh screen is needed because a shown ad is no longer loaded, so a second click
            // on the same screen would have nothing preloaded to show.
            activity = start(0, 0, 0);
            showsThePreloadedAdThenOpens(activity, activity.progressionButton, ProgressionPop.class);
        } finally {
            InterstitialAd.fillRequests(false);
        }
    }

    @Test
    public void unpaidRemoveAdsKeepsTheAds() {
        MainActivity activity = start(0, 0, 0);
        activity.removeAdsButton.performClick();
        // Under the default billing answer of 3 nothing is bought: the button stays, and AdWork
        // reads true even though false is the default.
        assertEquals(View.VISIBLE, activity.removeAdsButton.getVisibility());
        assertTrue(myFiles().getBoolean("AdWork", false));
    }

    @Test
    public void alreadyOwnedRemoveAdsTurnsTheAdsOff() {
        MainActivity activity = start(0, 0, 0);
        // The billing answer is static, so the finally block restores the default of 3 whatever
        // the click does.
        BillingClient.answerBillingFlowWith(7);
        try {
            activity.removeAdsButton.performClick();
        } finally {
            BillingClient.answerBillingFlowWith(3);
        }
        assertEquals(View.GONE, activity.removeAdsButton.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerMain).getVisibility());
        // The default of true means this passes only if false was actually written.
        assertFalse(myFiles().getBoolean("AdWork", true));

        ShadowLog.clear();
        // Once turned off, ads stay off: a click makes no request, and a new main screen hides the
        // button, so the choice is read back from the preferences.
        activity.mosagimButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertEquals(View.GONE, start(0, 0, 0).removeAdsButton.getVisibility());
    }
}
