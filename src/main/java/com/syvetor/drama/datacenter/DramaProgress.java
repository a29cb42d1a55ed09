/*
 * Holds one drama's viewing progress as a JSON-mapped record: episode lock and finish flags, last
 * view data, heat values and the source drama, either a DramaInfo or a KsDrama. The getters after
 * the split marker prefer dpDrama and fall back to ksDrama, returning defaults when neither is
 * set. copyOf builds a new record with copied episodes and finish counters recomputed from them
 * through the counting helpers.
 */
package com.syvetor.drama.datacenter;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama;
import com.syvetor.vipgift.StringDecoder;

import unnamed.DramaInfo;

public class DramaProgress {

    @JSONField(name = "gzdpDrama")
    public DramaInfo dpDrama;

    @JSONField(name = "gzKSDrama")
    public KsDrama ksDrama;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;   // 上次播放的集数

    @JSONField(name = "lastViewTime")
    public String lastViewTime; //最后观看时间

    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes; //已经解锁的集数

    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes; //已经播放完成的集数

    @JSONField(name = "indexUnlock")
    public int indexUnlock = 0;

    @JSONField(name = "heatType")
    public int heatType;

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "gzType")
    public int gzType;

    @JSONField(name = "isFinishedNum")
    public int isFinishedNum;   // 已经播放完成的集数

    @JSONField(name = "isFinishedMaxNum")
    public int isFinishedMaxNum; //已经播放完成的最大集数

    @JSONField(name = "viewOrder")
    public int viewOrder = 0;

    /**
     * These three fields are left out of serialization and copyOf does not carry them over, so
     * they hold in-memory state only.
     */
    @JSONField(serialize = false)
    public Integer currentEpisode;

    @JSONField(serialize = false)
    public String dramaKey;

    @JSONField(serialize = false)
    public String dramaTitle;         // 剧目名称

    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    /**
     * Ordered by episodeIndex; compareTo casts its argument, so a non-EpisodeInfo throws
     * ClassCastException, and a null episodeIndex throws NullPointerException.
     */
    public static class EpisodeInfo implements Comparable {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex; // 剧集标号
        @JSONField(name = "episode")
        public String episodeName;        // 剧集名称
        @JSONField(name = "isLock")
        public boolean locked;      // 是否锁定

        @JSONField(name = "isFinished")
        public boolean finished;      // 是否已播放完成


        /**
         * The name puts the index between two decoded fragments; finished stays false.
         */
        public static EpisodeInfo create(int episodeIndex, boolean locked) {
            EpisodeInfo e = new EpisodeInfo();
            e.episodeIndex = episodeIndex;
            e.episodeName = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            e.locked = locked;
            return e;
        }

        /**
         * Copies the four fields into a new object, so flag changes on the copy leave the source
         * untouched.
         */
        public static EpisodeInfo copyOf(EpisodeInfo episodeInfo) {
            EpisodeInfo copy = new EpisodeInfo();
            copy.episodeIndex = episodeInfo.episodeIndex;
            copy.episodeName = episodeInfo.episodeName;
            copy.locked = episodeInfo.locked;
            copy.finished = episodeInfo.finished;
            return copy;
        }

        @Override
        public int compareTo(Object o) {
            return this.compareByIndex((EpisodeInfo) o);
        }

        public int compareByIndex(EpisodeInfo o) {
            return this.episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{})
                    + episodeIndex +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    '}';
        }
    }


    /**
     * Episodes are copied per element, but unLockEpisodes, finishEpisodes and ksDrama stay shared
     * with the source, so changing those lists through either object affects both.
     */
    public static DramaProgress copyOf(DramaProgress dramaProgress) {
        DramaProgress copy = new DramaProgress();
        copy.dpDrama = DramaInfo.copy(dramaProgress.dpDrama);
        // A zero heatNum is replaced by a value derived from the copied drama title, so the copy's
        // heat is the same for every record with that title.
        if (dramaProgress.heatNum == 0) {
            copy.heatNum = normalizeHash(copy.dpDrama.title.hashCode());
        } else {
            copy.heatNum = dramaProgress.heatNum;
        }
        copy.heatType = dramaProgress.heatType;
        copy.lastViewNo = dramaProgress.lastViewNo;
        copy.lastViewTime = dramaProgress.lastViewTime;
        copy.unLockEpisodes = dramaProgress.unLockEpisodes;
        copy.finishEpisodes = dramaProgress.finishEpisodes;
        copy.indexUnlock = dramaProgress.indexUnlock;
        copy.gzType = dramaProgress.gzType;
        copy.receiveFinishAwardNo = dramaProgress.receiveFinishAwardNo;
        if (dramaProgress.episode != null) {
            List<EpisodeInfo> eps = new ArrayList<>();
            for (EpisodeInfo info : dramaProgress.episode) {
                eps.add(EpisodeInfo.copyOf(info));
            }
            copy.episode = eps;
        }
        // Counters are recomputed from the copied episode list rather than copied; with no episode
        // list both become 0.
        copy.isFinishedNum = copy.countFinished();
        copy.isFinishedMaxNum = copy.maxFinishedEpisode();
        copy.viewOrder = dramaProgress.viewOrder;
        copy.ksDrama = dramaProgress.ksDrama;
        copy.dramaSourceType = dramaProgress.dramaSourceType;
        return copy;
    }

    /**
     * Keeps the last four decimal digits of the absolute hash, e.g. -12345 gives 2345;
     * Integer.MIN_VALUE stays negative under Math.abs and yields -3648.
     */
    public static long normalizeHash(int hash) {
        return Math.abs(hash) % 10000;
    }

    @JSONField(name = "episode")
    public List<EpisodeInfo> episode;       // 剧目下每集 数据


    /**
     * idx is 1-based: idx 1 reads element 0, while idx 0, an idx past the list size, or a null
     * list gives null.
     */
    public EpisodeInfo getEpisode(int idx) {
        if (episode == null || idx - 1 < 0 || episode.size() <= idx - 1) {
            return null;
        }
        return episode.get(idx - 1);
    }


    /**
     * Also 1-based but with no range check: an index outside 1..size throws
     * IndexOutOfBoundsException, while a null list reports unlocked.
     */
    public boolean isEpisodeLocked(int idx) {
        if (episode == null) {
            return false;
        }
        EpisodeInfo info = episode.get(idx - 1);
        return info.locked;
    }


    public int countUnlocked() {
        int num = 0;
        if (episode == null) {
            return 0;
        }
        for (EpisodeInfo info : episode) {
            if (info.locked) continue;
            num++;
        }
        return num;
    }

    /**
     * Returns the highest index among locked episodes, e.g. locked 3 and 5 gives 5; 0 when none is
     * locked.
     */
    public int maxLockedEpisode() {
        int num = 0;
        if (episode == null) {
            return 0;
        }
        for (EpisodeInfo info : episode) {
            if (!info.locked) continue;
            if (info.episodeIndex > num) {
                num = info.episodeIndex;
            }
        }
        return num;
    }

    public int countFinished() {
        int num = 0;
        if (episode == null) {
            return 0;
        }
        for (EpisodeInfo info : episode) {
            if (!info.finished) continue;
            num++;
        }
        return num;
    }

    /**
     * As with maxLockedEpisode, 0 means no episode is finished.
     */
    public int maxFinishedEpisode() {
        int num = 0;
        if (episode == null) {
            return 0;
        }
        for (EpisodeInfo info : episode) {
            if (!info.finished) continue;
            if (info.episodeIndex > num) {
                num = info.episodeIndex;
            }
        }
        return num;
    }


    /*===========================真正的DP与KS的分裂点==========================================*/
    public String getDramaId() {
        // A DramaInfo takes priority even when a KsDrama is also set; its title serves as the id,
        // and ksDrama.info is read without a null check.
        if (dpDrama != null) {
            return dpDrama.title;
        } else if (ksDrama != null) {
            return ksDrama.info.title;
        }
        return "";
    }

    public long getDramaCreateTime() {
        if (dpDrama != null) {
            // For DramaInfo the id is returned in place of a creation time; -1 means neither
            // source is set.
            return dpDrama.id;
        } else if (ksDrama != null) {
            return ksDrama.info.createTime;
        }
        return -1;
    }


    public int getEpisodeCount() {
        if (dpDrama != null) {
            // DramaInfo counts the local episode list, while KsDrama reports its own episodeCount,
            // which may differ from episode.size().
            return episode == null ? 0 : episode.size();
        } else if (ksDrama != null) {
            return ksDrama.info.episodeCount;
        }
        return 0;
    }

    public int getDramaType() {
        if (dpDrama != null) {
            return dpDrama.current;
        } else if (ksDrama != null) {
            return ksDrama.info.type;
        }
        return 0;
    }

    public String getDramaCoverUrl() {
        // Unlike the getters above, a DramaInfo with no desc falls through to KsDrama and each
        // step is null-checked; empty string when nothing is found.
        if (dpDrama != null && dpDrama.desc != null) {
            return dpDrama.desc;
        } else if (ksDrama != null && ksDrama.info != null && ksDrama.info.coverUrl != null) {
            return ksDrama.info.coverUrl;
        }
        return "";
    }

    public String getDramaPosterUrl() {
        // Same fallback as the cover getter, using coverImage for DramaInfo and posterUrl for
        // KsDrama.
        if (dpDrama != null && dpDrama.coverImage != null) {
            return dpDrama.coverImage;
        } else if (ksDrama != null && ksDrama.info != null && ksDrama.info.posterUrl != null) {
            return ksDrama.info.posterUrl;
        }
        return "";
    }

    @Override
    public String toString() {
        // Decoded labels are joined with the field values; unLockEpisodes and episode print
        // through their list toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + dpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime +
                '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unLockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episode +
                '}';
    }
}
