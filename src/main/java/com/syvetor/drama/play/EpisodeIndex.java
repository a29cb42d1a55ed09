/*
 * Wraps a single mutable episode index in an object.
 */
package com.syvetor.drama.play;

public class EpisodeIndex {

    public EpisodeIndex(int episodeIndex){
        this.episodeIndex=episodeIndex;
    }
    public int episodeIndex;
}
