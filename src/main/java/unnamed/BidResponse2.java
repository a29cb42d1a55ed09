/*
 * Parsed form of the bid reply: a bid id, a no-bid reason, and seat bids that each hold bids with
 * a price and win and loss notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价结果
 */
public class BidResponse2 {

  public static class SeatBid {
    public static class Bid{
      /**
       * Price is kept as the raw string, so callers must parse it themselves.
       */
      @JSONField(name = "price")
      public String price;
      @JSONField(name = "nurl")
      public String winNoticeUrl;
      @JSONField(name = "lurl")
      public String lossNoticeUrl;
    }
    @JSONField(name = "bid")
    public List<Bid> bids;
  }
  @JSONField(name = "bidid")
  public String bidId;
  @JSONField(name = "seatbid")
  public List<SeatBid> seatBids;

  @JSONField(name = "nbr")
  public String noBidReason;
}
