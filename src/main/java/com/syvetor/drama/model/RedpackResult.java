package com.syvetor.drama.model;

/** The red packet the player page should show: a progress one or a radar one. */
public class RedpackResult {
    public RedpackInfo redpack;
    public RadarRedpackBean radarRedpack;
}
