package com.syvetor.basis.componentprovider.syh.bean;

/** A request for the channels of a news position: the channel type and the position's config id. */
public class ChannelRequest {
    public String type;
    public String configId;
}
