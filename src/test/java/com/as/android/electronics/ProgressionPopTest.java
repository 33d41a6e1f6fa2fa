/*
 * Checks the progress screen: the percentage for each book from its saved page, and the reset and
 * exit buttons. Every test starts from the pages saved in openWithSavedPages, so all the percent
 * strings and reset checks rest on the values 20, 10 and 7.
 */
package com.as.android.electronics;

import static com.as.android.electronics.MainActivityTest.myFiles;
import static com.as.android.electronics.MainActivityTest.opened;
import static com.as.android.electronics.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressionPopTest {

    private ProgressionPop screen;

    @Before
    public void openWithSavedPages() {
        // The pages are saved before the screen is built, so it reads them during setup.
        myFiles().edit().putInt("TakbilitPage", 20).putInt("SifratitPage", 10).putInt("RfPage", 7).commit();
        screen = Robolectric.buildActivity(ProgressionPop.class).setup().get();
    }

    @Test
    public void showsEachBooksRoundedPercent() {
        // Each percent comes from a book's saved page and its length, rounded: a saved 20 gives
        // 49%, 10 gives 25% and 7 gives 23%.
        assertEquals("49%", text(screen, R.id.ETN));
        assertEquals("25%", text(screen, R.id.ESSN));
        assertEquals("23%", text(screen, R.id.ERN));
    }

    @Test
    public void resetClickOnlyShowsTheLongPressHint() {
        screen.ResetButton.performClick();
        assertEquals("לחץ ארוך בכדי לאפס את התקדמות", ShadowToast.getTextOfLatestToast());
        // A plain click must leave the pages alone and start nothing; assertNull checks that no
        // launch is queued.
        assertEquals(20, myFiles().getInt("TakbilitPage", 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void resetLongPressZeroesThePagesAndOpensMain() {
        // Only the long press resets: all three keys must read 0 against a default of -1, so each
        // one must have been written.
        screen.ResetButton.performLongClick();
        assertEquals(0, myFiles().getInt("TakbilitPage", -1));
        assertEquals(0, myFiles().getInt("SifratitPage", -1));
        assertEquals(0, myFiles().getInt("RfPage", -1));
        assertEquals("התקדמות התאפסה", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), opened(screen));
    }

    @Test
    public void exitOpensMain() {
        screen.Exit.performClick();
        assertEquals(MainActivity.class.getName(), opened(screen));
    }
}
