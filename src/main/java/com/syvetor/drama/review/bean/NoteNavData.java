package com.syvetor.drama.review.bean;

import java.util.List;

/**
 * What the note bar shows when adding a selection: type 1 = pick one of the saved notes,
 * type 2 = a newly created note; plus the selected content to add.
 */
public class NoteNavData {

    public final int type;
    public final List<NoteBean> notes;
    public final NoteBean newNote;
    public final NoteContentBean content;

    public NoteNavData(int type, List<NoteBean> notes, NoteBean newNote, NoteContentBean content) {
        this.type = type;
        this.notes = notes;
        this.newNote = newNote;
        this.content = content;
    }
}
