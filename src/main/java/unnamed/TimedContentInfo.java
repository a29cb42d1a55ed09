package unnamed;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class TimedContentInfo implements ContentInfo, com.telmeno.core.contentsdk.base.info.b {
    private final com.telmeno.core.contentsdk.base.info.b delegate;

    public TimedContentInfo(com.telmeno.core.contentsdk.base.info.b delegate) {
        this.delegate = delegate;
    }

    @Override
    public InfoType b() {
        long start = System.currentTimeMillis();
        InfoType result = delegate.b();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void a(View view) {
        long start = System.currentTimeMillis();
        delegate.a(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void b(View view) {
        long start = System.currentTimeMillis();
        delegate.b(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        ContentType result = delegate.getType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String c() {
        long start = System.currentTimeMillis();
        String result = delegate.c();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String d() {
        long start = System.currentTimeMillis();
        String result = delegate.d();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String e() {
        long start = System.currentTimeMillis();
        String result = delegate.e();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int f() {
        long start = System.currentTimeMillis();
        int result = delegate.f();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String g() {
        long start = System.currentTimeMillis();
        String result = delegate.g();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> h() {
        long start = System.currentTimeMillis();
        List<String> result = delegate.h();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> i() {
        long start = System.currentTimeMillis();
        List<String> result = delegate.i();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String j() {
        long start = System.currentTimeMillis();
        String result = delegate.j();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int k() {
        long start = System.currentTimeMillis();
        int result = delegate.k();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int l() {
        long start = System.currentTimeMillis();
        int result = delegate.l();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String m() {
        long start = System.currentTimeMillis();
        String result = delegate.m();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String n() {
        long start = System.currentTimeMillis();
        String result = delegate.n();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean o() {
        long start = System.currentTimeMillis();
        boolean result = delegate.o();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String p() {
        long start = System.currentTimeMillis();
        String result = delegate.p();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String q() {
        long start = System.currentTimeMillis();
        String result = delegate.q();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String r() {
        long start = System.currentTimeMillis();
        String result = delegate.r();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String s() {
        long start = System.currentTimeMillis();
        String result = delegate.s();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String t() {
        long start = System.currentTimeMillis();
        String result = delegate.t();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String u() {
        long start = System.currentTimeMillis();
        String result = delegate.u();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long v() {
        long start = System.currentTimeMillis();
        long result = delegate.v();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
