/*
 * Each outcome has its own method, so success and failure of one request reach the page through
 * separate calls. Calls about a single episode carry that EpisodeInfo back with the result, and
 * getActivity gives the presenter the hosting Activity.
 */
package com.syvetor.drama.play;

import android.app.Activity;

import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.RadarRedpackBean;
import com.syvetor.drama.model.ReceiveAwardData;
import com.syvetor.drama.model.RedpackInfo;
import com.syvetor.drama.model.UserInfoDetail;

/** The player page as its presenter sees it. */
public interface DramaPlayView {
    Activity getActivity();

    void addMovieTicketSuccess(UserInfoDetail userInfo, int awardBalance, DramaProgress.EpisodeInfo episode);

    void addMovieTicketError(String message, int messageCode, DramaProgress.EpisodeInfo episode);

    void addMovieTicketByOverSuccess(UserInfoDetail userInfo, int awardBalance);

    void canUserMovieTicket(DramaProgress.EpisodeInfo episode, UserInfoDetail userInfo);

    void canNotUserMovieTicket(DramaProgress.EpisodeInfo episode);

    void receiveAwardSuccess(int awardType, ReceiveAwardData awardData);

    void applyProgressRedpackBean(RedpackInfo bean);

    void applyRadarRedpackBean(RadarRedpackBean bean);
}
