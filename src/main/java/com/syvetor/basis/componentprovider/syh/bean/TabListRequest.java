package com.syvetor.basis.componentprovider.syh.bean;

/** A request for the tabs (channels) of a news position: the tab key and the position's config id. */
public class TabListRequest {
    public String key;
    public String configId;
}
