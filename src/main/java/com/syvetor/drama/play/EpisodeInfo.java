package com.syvetor.drama.play;

public class EpisodeInfo {
    public int episodeNumber;
    public String episodeTitle;
}
