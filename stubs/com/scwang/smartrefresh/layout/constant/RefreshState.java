// Stand-in for SmartRefreshLayout 1.x's RefreshState (library not served): the type the refresh interfaces name.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
