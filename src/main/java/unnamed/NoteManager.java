/*
 * Lazily created singleton that delegates every note read and write to one NoteStorage it keeps
 * for its lifetime. Notes can be added from JSON through NoteFactory, from a title, text and URL,
 * or as a ready NoteBean. All three paths end in storage.saveNote, which replaces a note with the
 * same id or appends it. Content edits go to saveContent by note id, and an enabled flag is stored
 * alongside.
 */
package unnamed;

import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.bean.NoteContentBean;

import java.util.ArrayList;
import java.util.List;

public class NoteManager {

    public static NoteManager instance;
    private final NoteStorage storage;


    private NoteManager(){
        storage = new NoteStorage();
    }//构造器私有化

    /**
     * The outer check skips the lock once the manager exists. The inner check stops two threads
     * that both passed it from each building a manager.
     */
    public static NoteManager getInstance(){//单例模式
        if(instance == null){
            synchronized (NoteManager.class){
                if(instance == null){
                    instance = new NoteManager();
                }
            }
        }
        return instance;
    }

    public String getRawNotes() {
        return storage.loadRawNotes();
    }

    public List<NoteBean> getNotes() {//获取已保存的笔记列表
        return storage.loadNotes();
    }

    /**
     * Parses the whole stored list just to test it. Even an empty parsed list counts as true.
     * Nothing stored, or data that fails to parse, gives false.
     */
    public boolean hasNotes(){
        return getNotes() != null;
    }

    public boolean addNoteFromJson(String noteFromAll){
        NoteBean noteBean = NoteFactory.createNote(noteFromAll);
        return addNote(noteBean);
    }

    public boolean addSimpleNote(String title,String text,String url){
        // One timestamp is used for create and update on both the note and its single content
        // item, so all four match exactly.
        long currentCreateTime = System.currentTimeMillis();
        NoteBean newNote = new NoteBean();
        newNote.setTitle(title);
        newNote.setCreateTime(currentCreateTime);
        newNote.setUpdateTime(currentCreateTime);

        List<NoteContentBean> noteContentList = new ArrayList<>();
        NoteContentBean nextNewNote = new NoteContentBean();
        nextNewNote.setCreateTime(currentCreateTime);
        nextNewNote.setUpdateTime(currentCreateTime);
        nextNewNote.setContent(text);
        nextNewNote.setUrl(url);
        noteContentList.add(nextNewNote);
        newNote.setContents(noteContentList);
        return addNote(newNote);
    }
    public boolean addNote(NoteBean newNoteFile){
        return storage.saveNote(newNoteFile);
    }

    public boolean saveContent(int noteId, NoteContentBean noteContent){
        return storage.saveNoteContent(noteId, noteContent);
    }

    public boolean isEnabled(){
        return storage.isEnabled();
    }

    public void setEnabled(boolean enabled){
        storage.setEnabled(enabled);
    }

}
