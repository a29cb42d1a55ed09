package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.drama.model.DramaUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** B1/B3: the purchase page's presenter: goods from the backend, pay (WeChat or Alipay), then poll the backend for the membership. */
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

    private static long requestsFor(String goods) {
        return LoopbackBackend.requests().stream().filter(r -> r.contains(goods)).count();
    }

    /**
     * B1/B3: Alipay and WeChat pays go through InnerBuyManager and the app's purchase service, which asks the
     * backend for the order first: its {} holds no order, so neither pay service is reached and the pay ends unpaid.
     */
    @Test
    public void alipayAndWeChatOrdersEndUnpaidOnARun() {
        LoopbackBackend.clearRequests();
        // the Alipay stand-in would answer paid, but the order request's {} carries no order to pay
        PayTask.setPaidForTest(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerBuyPresenter presenter = new InnerBuyPresenter(page);
        presenter.loadGoodsList();
        HomeTestSupport.idleUntil(() -> goods != null);
        assertNotNull(goods);
        assertEquals(0, goods.size());

        presenter.payOrder(activity, "goods-1", 2);
        HomeTestSupport.idleUntil(() -> !orders.isEmpty());
        assertEquals(List.of("false:"), orders);
        assertEquals(1, requestsFor("goods-1"));

        presenter.payOrder(activity, "goods-1", 1);
        HomeTestSupport.idleUntil(() -> orders.size() == 2);
        assertEquals(List.of("false:", "false:"), orders);
        assertEquals(2, requestsFor("goods-1"));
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
