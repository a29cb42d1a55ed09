/*
 * Robolectric tests that drive the note-taking browser through its real layout. Each test starts
 * from a cleared cache, so no notes remain from earlier runs. The first test switches the nav bar
 * to collect mode and feeds a selection in through the page's JavaScript interface. It then
 * creates a note titled through the dialog, taps that note in the list, and checks the stored
 * note, the toast and the bar's working mode. The second test dismisses the guide and expects
 * reading the notes to throw.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syvetor.basis.utils.CacheManager;
import com.syvetor.drama.R;
import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.view.NoteNavBar;
import com.syvetor.drama.review.view.NoteWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.NoteManager;

/** W5: the note-taking browser, from its manifest entry to a saved note. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowseActivityTest {

    @Before
    public void emptyNoteStore() {
        // The first test's count of exactly one note depends on this clearing of the cache before
        // each test.
        CacheManager.clear(RuntimeEnvironment.getApplication());
    }

    private WebBrowseActivity open() {
        return Robolectric.buildActivity(WebBrowseActivity.class).setup().get();
    }

    @Test
    public void textSelectedOnThePageIsSavedIntoANewNote() {
        WebBrowseActivity activity = open();
        NoteWebView web = activity.findViewById(R.id.base_web_view);
        NoteNavBar bar = activity.findViewById(R.id.note_nav_bar);

        // Collect mode comes first, because the selection below only counts toward a note once the
        // bar is collecting.
        bar.findViewById(R.id.nav_collect_tv).performClick();
        assertTrue(bar.isCollectMode());
        // the page reports the selection through the JavaScript interface the activity added
        ActionSelectInterface js = (ActionSelectInterface) shadowOf(web).getJavascriptInterface("");
        js.selectTextCallback("picked words");

        bar.findViewById(R.id.nav_add_note_tv).performClick();
        // ShadowDialog hands back the most recent dialog, which is the one the add-note tap just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note_title_et)).setText("Trip");
        dialog.findViewById(R.id.note_create_tv).performClick();
        ((LinearLayout) bar.findViewById(R.id.note_list_ll)).getChildAt(0).performClick();

        List<NoteBean> notes = NoteManager.getInstance().getNotes();
        assertEquals(1, notes.size());
        NoteBean saved = notes.get(0);
        assertEquals("Trip", saved.getTitle());
        assertEquals("picked words", saved.getContents().get(0).getContent());
        assertEquals(activity.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // The bar's working mode has to be 2 once the note is saved.
        assertEquals(2, bar.getWorkingMode());
    }

    @Test
    public void afterTheGuideTheNoteListStopsOnTheHiddenKey() {
        WebBrowseActivity activity = open();
        NoteNavBar bar = activity.findViewById(R.id.note_nav_bar);
        bar.findViewById(R.id.nav_collect_tv).performClick();
        // Dismissing the guide stores its flag, and the next read of the notes goes through the
        // same store.
        activity.findViewById(R.id.got_it_tv).performClick();

        // hidden-string stop: the guide flag and the note list share the key "" (NoteStorage),
        // so the flag's boolean is then read back as the list's string
        assertThrows(ClassCastException.class, () -> NoteManager.getInstance().getNotes());
    }
}
