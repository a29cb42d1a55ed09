/*
 * Persists the note list as one JSON array string under a single cache key, with fastjson
 * converting between the string and NoteBean objects. Every save reads the whole list, changes it
 * in memory and writes it all back, followed by a commit. Notes are matched by id, and content
 * items within a note by their own id. A separate boolean key holds the enabled flag, which
 * defaults to true.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.bean.NoteContentBean;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class NoteStorage {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String noteListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final CacheManager cache;

    public NoteStorage(){
        cache = CacheManager.getInstance(AppContext.getContext());
    }

    /**
     * Returns null both when nothing is stored and when parsing throws, so null stands for either
     * case.
     */
    public List<NoteBean> loadNotes(){
        String noteListJson = cache.getString(noteListKey, "");
        if(TextUtils.isEmpty(noteListJson)){
            return null;
        }
        List<NoteBean> noteList = null;
        try {
            noteList = JSONArray.parseArray(noteListJson, NoteBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return noteList;
    }

    /**
     * Returns the stored string without parsing it, or an empty string when nothing was saved.
     */
    public String loadRawNotes(){
        return cache.getString(noteListKey, "");
    }
    /**
     * If serialization throws, nothing is written and false is returned, so the stored list stays
     * as it was.
     */
    private boolean saveNotes(List<NoteBean> notes){//用json的形式保存笔记
        String noteListJson;
        try {
            noteListJson = JSONArray.toJSONString(notes);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        saveRawNotes(noteListJson);
        return true;
    }

    /**
     * Writes the string with no format check. A value that fails to parse makes loadNotes return
     * null later.
     */
    public void saveRawNotes(String notes){
        cache.putString(noteListKey, notes);
        cache.commit();
    }

    public boolean saveNote(NoteBean noteFile){
        List<NoteBean> notes = loadNotes();        //读取已保存的笔记
        if(notes == null){                        //如果没有已保存的笔记则新建列表
            notes = new ArrayList<>();
            notes.add(noteFile);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return saveNotes(notes);
        }
        // Only the first note whose id matches is replaced, and the save happens at once.
        for(int i = 0; i< notes.size(); i++){        //如果笔记文件id对得上则覆盖之前的笔记
            if(notes.get(i).getId() == noteFile.getId()){
                notes.set(i, noteFile);
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + noteFile.getId());
                return saveNotes(notes);
            }                            //如果没有之前的笔记，就在末尾添加新的
        }

        // No id matched, so the note is appended. For example, stored ids 1 and 2 plus a note with
        // id 3 give three notes in that order.
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + noteFile.getId());
        notes.add(noteFile);
        return saveNotes(notes);
    }

    public boolean saveNoteContent(int noteId, NoteContentBean noteContent){
        // Id 0 is rejected up front, so content can never be attached to a note whose id is 0.
        if(noteId == 0){
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if(noteContent == null){
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        List<NoteBean> notes = loadNotes();
        int index = -1;
        // The null check in the loop condition lets a missing or unparseable list reach the
        // not-found branch instead of throwing.
        for(int i=0; notes != null && i<notes.size(); i++){
            if(notes.get(i).getId() == noteId){
                index = i;
                break;
            }
        }
        if(index == -1){
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        List<NoteContentBean> contents = notes.get(index).getContents();
        int contentIndex = -1;
        // Unlike the note search, this loop has no break, so with duplicate content ids the last
        // match is the one replaced.
        for(int i=0; i<contents.size(); i++){
            if(contents.get(i).getId() == noteContent.getId()){
                contentIndex = i;
            }
        }
        if(contentIndex == -1){
            contents.add(noteContent);
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            contents.set(contentIndex, noteContent);
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Puts the changed list back on the note before the whole note list is serialized again.
        notes.get(index).setContents(contents);
        return saveNotes(notes);
    }

    public void setEnabled(boolean enable){
        cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enable);
        cache.commit();
    }

    public boolean isEnabled(){
        // Defaults to true, so the flag reads as enabled until setEnabled(false) has been stored.
        return cache.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

}
