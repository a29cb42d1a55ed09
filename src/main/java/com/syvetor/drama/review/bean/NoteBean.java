package com.syvetor.drama.review.bean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A saved note: a title and the pieces of page text collected into it.
 * Each new note gets its own id (NoteStorage finds and replaces notes by id).
 */
public class NoteBean {

    static final AtomicInteger NEXT_ID = new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    private int id = NEXT_ID.incrementAndGet();
    private String title;
    private long createTime;
    private long updateTime;
    private List<NoteContentBean> contents;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<NoteContentBean> getContents() {
        return contents;
    }

    public void setContents(List<NoteContentBean> contents) {
        this.contents = contents;
    }
}
