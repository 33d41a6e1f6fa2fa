/*
 * Drives the four book reader screens through their page, tap, info and exit handlers and checks
 * what they show and what they save in the MyFiles preferences. Each test goes through open, which
 * saves a book's page under its key before the activity is built, so the screen starts on that
 * page. reads covers the normal path, keepsTitlePastLast covers a page beyond the last title, and
 * requestsAnAdAndSaves covers the interstitial path, which needs AdWork and filled requests set
 * first. Text, preference and launch checks come from the helpers in MainActivityTest.
 */
package com.as.android.electronics;

import static com.as.android.electronics.MainActivityTest.myFiles;
import static com.as.android.electronics.MainActivityTest.opened;
import static com.as.android.electronics.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    private static <T extends Activity & OnPageChangeListener & OnTapListener> T open(Class<T> book, String key,
                                                                                     int savedPage) {
        // commit writes at once, before the activity is built, so the page is in place when setup
        // runs create, start and resume.
        myFiles().edit().putInt(key, savedPage).commit();
        return Robolectric.buildActivity(book).setup().get();
    }

    /** The saved page opens, a page change shows and saves the next, taps flip the top bar, info and exit work. */
    private static <T extends Activity & OnPageChangeListener & OnTapListener> void reads(
            Class<T> book, String key, int savedPage, String savedTitle, int nextPage, String nextTitle) {
        T activity = open(book, key, savedPage);
        // Pages are zero-based in the preferences and one-based on screen: a saved 0 shows "1", a
        // saved 40 shows "41".
        assertEquals(String.valueOf(savedPage + 1), text(activity, R.id.pageNumber));
        assertEquals(savedTitle, text(activity, R.id.pageTitle));

        // Calls the listener directly, as the PDF view would on a swipe; every test here passes 0
        // as the second argument.
        activity.onPageChanged(nextPage, 0);
        assertEquals(String.valueOf(nextPage + 1), text(activity, R.id.pageNumber));
        assertEquals(nextTitle, text(activity, R.id.pageTitle));
        // The default of -1 makes a missing write fail here instead of matching page 0.
        assertEquals(nextPage, myFiles().getInt(key, -1));

        View topLayout = activity.findViewById(R.id.topLayout);
        // Taps toggle the top bar: the first tap hides it and the second shows it again; the
        // handler is not given a real event, so null is passed.
        activity.onTap(null);
        assertEquals(View.GONE, topLayout.getVisibility());
        activity.onTap(null);
        assertEquals(View.VISIBLE, topLayout.getVisibility());

        activity.findViewById(R.id.info).performClick();
        assertEquals("לחץ על הדף בכדי להסתיר/להציג את הבר העליון", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.exit).performClick();
        // opened takes the next activity the book started, which must be the main screen.
        assertEquals(MainActivity.class.getName(), opened(activity));
    }

    @Test
    public void takbilit() {
        reads(Takbilit.class, "TakbilitPage", 0, "חוק \n אום", 41, "טרנזיסטור \n במעגל AC");
    }

    @Test
    public void sifratit() {
        reads(Sifratit.class, "SifratitPage", 40, "מגבר \n הפרש ויחידה", 1, "שער \n OR");
    }

    @Test
    public void rf() {
        reads(Rf.class, "RfPage", 12, "אפקט \n דופלר", 30, "עוצמת \n הלייזר");
    }

    @Test
    public void mosagim() {
        // Mosagim keeps its page under the plain key Page, not under a book-named key.
        reads(Mosagim.class, "Page", 6, "אלקטרוניקה \n ספרתית", 2, "קבל \n וסליל");
    }

    /** The three books' try/catch: a page past the last title shows its number and keeps the title before. */
    private static <T extends Activity & OnPageChangeListener & OnTapListener> void keepsTitlePastLast(
            Class<T> book, String key, int pastLast) {
        // The page is one past the last page that reads gives a title: for example, Takbilit has a
        // title at 41, so 42 is past its last title.
        T activity = open(book, key, pastLast);
        assertEquals(String.valueOf(pastLast + 1), text(activity, R.id.pageNumber));
        // Moving to page 0 first gives a known title, because the change to the page past the last
        // must leave the current title as it is.
        activity.onPageChanged(0, 0);
        String firstTitle = text(activity, R.id.pageTitle);
        activity.onPageChanged(pastLast, 0);
        assertEquals(String.valueOf(pastLast + 1), text(activity, R.id.pageNumber));
        assertEquals(firstTitle, text(activity, R.id.pageTitle));
        // The page past the last title is still saved, even though no title is set for it.
        assertEquals(pastLast, myFiles().getInt(key, -1));
    }

    @Test
    public void aPagePastTheLastTitleKeepsThePreviousTitle() {
        keepsTitlePastLast(Takbilit.class, "TakbilitPage", 42);
        keepsTitlePastLast(Sifratit.class, "SifratitPage", 41);
        keepsTitlePastLast(Rf.class, "RfPage", 31);
    }

    private static <T extends Activity & OnPageChangeListener & OnTapListener> void requestsAnAdAndSaves(
            Class<T> book, String key) {
        // Opens at page 0 and clears the log, so only the ad request made by the page change is
        // counted below.
        T activity = open(book, key, 0);
        ShadowLog.clear();
        activity.onPageChanged(5, 0);
        assertEquals("6", text(activity, R.id.pageNumber));
        assertEquals(5, myFiles().getInt(key, -1));
        // Any Ads entry shows that the page change requested an interstitial while AdWork is true.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());

        // Runs the posted fill, so the latest request is now loaded; an older request would not
        // load if a newer one had been made.
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();
        activity.onPageChanged(6, 0);
        // The show is the first Ads entry of this change, so it is logged before any new request
        // that the change may make.
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void withAdWorkAPageChangeRequestsAnInterstitialThatALaterOneShows() {
        myFiles().edit().putBoolean("AdWork", true).commit();
        // fillRequests is a static flag that outlives this test, so the finally block sets it back
        // for the tests that follow.
        InterstitialAd.fillRequests(true);
        try {
            requestsAnAdAndSaves(Takbilit.class, "TakbilitPage");
            requestsAnAdAndSaves(Sifratit.class, "SifratitPage");
            requestsAnAdAndSaves(Rf.class, "RfPage");
        } finally {
            InterstitialAd.fillRequests(false);
        }
    }
}
