/*
 * Answers every call without storage: getNotes returns null, addNote returns false.
 */
package unnamed;

import com.syvetor.drama.review.bean.NoteBean;

import java.util.List;

public class NoopNoteManager {

    public List<NoteBean> getNotes(){
        return null;
    }

    public boolean addNote(NoteBean newNoteFile){
        return false;
    }
}
