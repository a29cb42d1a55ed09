/*
 * A plain bean for one piece of collected text, its page address and its timestamps; NoteNavBar
 * appends it to a note's contents and copies its updateTime onto that note.
 */
package com.syvetor.drama.review.bean;

/**
 * One piece of text collected from a page into a note, with the page's address.
 */
public class NoteContentBean {

    /**
     * Takes the next value of NoteBean's shared counter, so a note and its contents get distinct
     * ids within one process; setId can overwrite it.
     */
    private int id = NoteBean.NEXT_ID.incrementAndGet();
    private long createTime;
    private long updateTime;
    private String content;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
