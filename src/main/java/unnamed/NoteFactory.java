/*
 * Builds note beans whose creation and update times come from one System.currentTimeMillis
 * reading, so both fields start equal. createNoteWithContent gives the note a single content entry
 * stamped with that same time, and createNote gives it an empty list rather than null.
 */
package unnamed;

import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.bean.NoteContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录的笔记工厂
 */
public class NoteFactory {
    public static NoteContentBean createContent(String content, String url){
        long time = System.currentTimeMillis();
        NoteContentBean bean = new NoteContentBean();
        bean.setCreateTime(time);
        bean.setUpdateTime(time);
        bean.setContent(content);
        bean.setUrl(url);
        return bean;
    }

    public static NoteBean createNoteWithContent(String title, String content, String url){
        long time = System.currentTimeMillis();
        NoteBean note = new NoteBean();
        note.setTitle(title);
        note.setCreateTime(time);
        note.setUpdateTime(time);

        // Fills the same fields as createContent, but inline, so the note and its only entry share
        // one timestamp.
        List<NoteContentBean> noteContents = new ArrayList<>();
        NoteContentBean contentBean = new NoteContentBean();
        contentBean.setCreateTime(time);
        contentBean.setUpdateTime(time);
        contentBean.setContent(content);
        contentBean.setUrl(url);
        noteContents.add(contentBean);
        note.setContents(noteContents);
        return note;
    }

    public static NoteBean createNote(String title){
        long time = System.currentTimeMillis();
        NoteBean note = new NoteBean();
        note.setTitle(title);
        note.setCreateTime(time);
        note.setUpdateTime(time);
        // An empty mutable ArrayList lets callers add content entries later without a null check.
        note.setContents(new ArrayList<>());
        return note;
    }
}
