// Stand-in for the Shuzilm (CDID) SDK query callback (not served).
package cn.shuzilm.core;

public interface Listener {
    void handle(String queryId);
}
