package com.syvetor.drama.play;

/** EventBus event of the red packets: episodeNumber is the code (-1 show the hint episodeTitle, 0 pause, 1 resume). */
public class EpisodeInfo {
    public int episodeNumber;
    public String episodeTitle = "";

    public EpisodeInfo() {}

    public EpisodeInfo(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }
}
