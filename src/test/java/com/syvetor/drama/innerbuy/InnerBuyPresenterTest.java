package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** B1: the purchase page's presenter: goods from the backend, pay, then poll the backend for the membership. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyPresenterTest {

    private final List<String> orders = new ArrayList<>();
    private List<? extends DramaUserInfo.MemberInfo.MemberGoods> goods;

    private final InnerBuyView page = new InnerBuyView() {
        @Override
        public void carouselDramasCallback(List<? extends DramaProgress> dramaItemList, int centerPosition) {
        }

        @Override
        public void goodsListCallback(List<? extends DramaUserInfo.MemberInfo.MemberGoods> goodsList) {
            goods = goodsList;
        }

        @Override
        public void orderWithCommodityCallback(boolean success, String value) {
            orders.add(success + ":" + value);
        }
    };

    @Before
    public void backend() {
        LoopbackBackend.start();
    }

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
        LoopbackBackend.stop();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void alipayOrderEndsUnpaidOnARun() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyPresenter presenter = new InnerBuyPresenter(page);
        presenter.loadGoodsList();
        waitFor(() -> goods != null);
        assertNotNull(goods);
        assertEquals(0, goods.size());

        presenter.payOrder(activity, "goods-1", 2);
        waitFor(() -> !orders.isEmpty());
        assertEquals(List.of("false:"), orders);
    }

    @Test
    public void pageGoneBeforeThePayEndsIsNotCalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyPresenter presenter = new InnerBuyPresenter(page);
        presenter.payOrder(activity, "goods-1", 2);
        presenter.onDestroy();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of(), orders);
    }
}
