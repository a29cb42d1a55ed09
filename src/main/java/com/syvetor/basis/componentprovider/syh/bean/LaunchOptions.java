package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Launch-time options of the start; apply() puts them in force. The tree names no option, so a
 * fresh instance has nothing to apply.
 */
public class LaunchOptions {
    public void apply() {
    }
}
