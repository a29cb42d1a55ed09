// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (library not served): the type the refresh interfaces name.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
}
