/*
 * Builds all its rows in code: a note-choice list on top, then a browse row and a collect row, and
 * setWorkingMode shows one group per mode (1 the browse row, 2 the collect row, 3 or 4 the note
 * list). Button taps change the mode first and notify the listener after. setNavData fills the
 * choice list from the NoteNavData of a selection, and picking a note appends the pending content
 * to it before onFinish hands it on.
 */
package com.syvetor.drama.review.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.bean.NoteContentBean;
import com.syvetor.drama.review.bean.NoteNavData;

import java.util.ArrayList;

/**
 * The note-taking browser's bottom bar. Working modes: 1 browse (back, home, refresh, collect),
 * 2 collect (add the selection to a note, quit), 3 pick a saved note for the selection,
 * 4 save the selection into a newly created note.
 */
public class NoteNavBar extends LinearLayout {

    public interface NavBarListener {
        void onBack();

        void onHome();

        void onRefreshLoading();

        void onEnterCollectMode();

        void onQuiteSelectNote();

        void onQuitCollectMode();

        void onAddNoteTo();

        void onCreateNote();

        void onCancel();

        void onFinish(NoteBean noteBean);

        void onToggleBrowseType(int browseType);
    }

    private NavBarListener listener;
    private boolean fromHome;
    private String url = "";
    /**
     * Starts in browse mode; any value other than 1 counts as collect mode for isCollectMode.
     */
    private int workingMode = 1;
    /**
     * The selection behind the choices now shown; finishWith reads its content and reset clears
     * it.
     */
    private NoteNavData navData;

    private final LinearLayout browseRow;
    private final LinearLayout collectRow;
    private final LinearLayout noteList;
    private final TextView homeTv;

    public NoteNavBar(Context context) {
        this(context, null);
    }

    public NoteNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        noteList = new LinearLayout(context);
        noteList.setOrientation(VERTICAL);
        noteList.setId(R.id.note_list_ll);
        // Added first, so the choice list sits above both button rows in the vertical bar.
        addView(noteList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        browseRow = row(context);
        addButton(browseRow, R.id.nav_back_tv, R.string.note_nav_back, v -> {
            if (listener != null) listener.onBack();
        });
        homeTv = addButton(browseRow, R.id.nav_home_tv, R.string.note_nav_home, v -> {
            if (listener != null) listener.onHome();
        });
        addButton(browseRow, R.id.nav_refresh_tv, R.string.note_nav_refresh, v -> {
            if (listener != null) listener.onRefreshLoading();
        });
        addButton(browseRow, R.id.nav_collect_tv, R.string.note_nav_collect, v -> {
            // The mode changes before the listener is told, so a listener that reads
            // getWorkingMode or isCollectMode already sees 2.
            setWorkingMode(2);
            if (listener != null) {
                listener.onToggleBrowseType(2);
                listener.onEnterCollectMode();
            }
        });

        collectRow = row(context);
        addButton(collectRow, R.id.nav_add_note_tv, R.string.note_nav_add, v -> {
            if (listener != null) listener.onAddNoteTo();
        });
        addButton(collectRow, R.id.nav_quit_tv, R.string.note_nav_quit, v -> {
            // Quitting drops any pending choices and returns to browse mode before the listener
            // runs.
            reset();
            setWorkingMode(1);
            if (listener != null) {
                listener.onToggleBrowseType(1);
                listener.onQuitCollectMode();
            }
        });
        // The home button starts hidden and setFromHome(true) shows it; mode 1 shows only the
        // browse row.
        setFromHome(false);
        setWorkingMode(1);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // Each row is appended to the bar as it is created, so rows stack in creation order.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addButton(LinearLayout parent, int id, int text, OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(text);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(click);
        // Zero width with weight 1 splits a row evenly: the four browse buttons take a quarter
        // each, or a third each with home hidden, and the two collect buttons a half each.
        parent.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    public void setListener(NavBarListener listener) {
        this.listener = listener;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
        // GONE rather than INVISIBLE, so the other browse buttons take over its share of the row.
        homeTv.setVisibility(fromHome ? VISIBLE : GONE);
    }

    public boolean isCollectMode() {
        return workingMode != 1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getWorkingMode() {
        return workingMode;
    }

    /** Drops the note choices shown for a selection. */
    public void reset() {
        navData = null;
        noteList.removeAllViews();
    }

    public void setWorkingMode(int mode) {
        workingMode = mode;
        browseRow.setVisibility(mode == 1 ? VISIBLE : GONE);
        collectRow.setVisibility(mode == 2 ? VISIBLE : GONE);
        noteList.setVisibility(mode == 3 || mode == 4 ? VISIBLE : GONE);
    }

    /** Shows where the selection can go: the saved notes (type 1) or the new note (type 2). */
    public void setNavData(NoteNavData data) {
        // Old choices are cleared first; a null argument leaves the list empty.
        navData = data;
        noteList.removeAllViews();
        if (data == null) {
            return;
        }
        // Type 1 lists each saved note and then a new-note entry that only asks the listener to
        // create one; type 2 lists only the new note. Any other type, or a missing list or note,
        // shows just the cancel entry.
        if (data.type == 1 && data.notes != null) {
            for (NoteBean note : data.notes) {
                addChoice(note.getTitle(), v -> finishWith(note));
            }
            addChoice(getResources().getString(R.string.note_nav_new), v -> {
                if (listener != null) listener.onCreateNote();
            });
        } else if (data.type == 2 && data.newNote != null) {
            addChoice(data.newNote.getTitle(), v -> finishWith(data.newNote));
        }
        // Cancel drops the choices and goes back to collect mode (2), not browse mode, then calls
        // both onQuiteSelectNote and onCancel.
        addChoice(getResources().getString(R.string.note_nav_cancel), v -> {
            reset();
            setWorkingMode(2);
            if (listener != null) {
                listener.onQuiteSelectNote();
                listener.onCancel();
            }
        });
    }

    private void addChoice(String text, OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        // 12dp in pixels, the same padding as the bar's buttons.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(click);
        noteList.addView(tv);
    }

    private void finishWith(NoteBean note) {
        // With no navData or no content, the note is passed to onFinish unchanged.
        NoteContentBean content = navData == null ? null : navData.content;
        if (content != null) {
            // A note without a contents list gets a new ArrayList first, so the add below has a
            // list to go into.
            if (note.getContents() == null) {
                note.setContents(new ArrayList<>());
            }
            // Modifies the NoteBean passed in, so the listener receives that same object with the
            // content appended and its updateTime set to the content's.
            note.getContents().add(content);
            note.setUpdateTime(content.getUpdateTime());
        }
        if (listener != null) {
            listener.onFinish(note);
        }
    }
}
