/*
 * Lists call recordings and drives one shared AudioPlayer across them. Each TelephoneBean keeps
 * its own play, normal and progress state. playingPosition marks the row the player holds, and
 * currentTimeView and currentTotalView point at that row's labels so player callbacks can update
 * them. setPlayer must run before any bind, because bindItem registers this adapter as the
 * player's listener. Tapping play on a new row loads its URL and resets the previous row, while
 * tapping the same row pauses or resumes.
 */
package com.mibetra.crm.adapter.office.telephone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.bootstrap.AudioPlayer;
import app.bootstrap.EmptyUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;

import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;

import java.math.BigDecimal;

public class TelephoneAdapter extends AbsAdapter<TelephoneBean> implements AudioPlayer.ProgressListener {

    /**
     * -1 means nothing has played yet, and resetPreviousPlay skips it through its range check.
     */
    public int playingPosition = -1;
    public boolean showPlayButton = false;
    public AudioPlayer player;
    public TextView currentTimeView;
    public TextView currentTotalView;
    /**
     * While true, onProgress stops storing progress and updating the label. The next callback
     * whose time differs from the total clears it.
     */
    public boolean playbackFinished = false;

    public TelephoneAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427492;
    }

    @Override
    public void bindItem(AbsViewHolder holder, final int position, TelephoneBean bean) {
        ((TextView)holder.getView(2131231297)).setText(bean.getClient_name());
        ((TextView)holder.getView(2131231298)).setText("致电人:  "+bean.getSeller_name()+"  通话时长："+bean.getSpend_time());
        ((TextView)holder.getView(2131231301)).setText("开始时间： "+bean.getCall_time());

        // Keywords are joined as keyword(count) with two spaces after each, and trim drops the
        // trailing spaces. For example, two keywords give "a(3)  b(1)".
        if(!EmptyUtils.isListEmpty(bean.getKeywords())) {
            StringBuffer sb = new StringBuffer();
            for(int j = 0;j<bean.getKeywords().size();j++){
                sb.append(((TelephoneBean.KeywordsBean) bean.getKeywords().get(j)).getKeyword()+"("+((TelephoneBean.KeywordsBean) bean.getKeywords().get(j)).getCount()+")  ");
            }
            ((TextView)holder.getView(2131231299)).setText(sb.toString().trim());
        }else {
            ((TextView)holder.getView(2131231299)).setText("");
        }


        // The divider under the last row is hidden.
        if(position == items.size()-1){
            holder.getView(2131231748).setVisibility(View.GONE);
        }else {
            holder.getView(2131231748).setVisibility(View.VISIBLE);
        }

        if(showPlayButton) {
            holder.getView(2131231750).setVisibility(View.VISIBLE);
            // A normal item shows the same icon as a paused one. A non-normal item shows the other
            // icon only while its play flag is set.
            if(bean.isNormal()) {
                ((ImageView)holder.getView(2131231750)).setImageResource(2131558407);
            }else {
                if(bean.isPlay()){
                    ((ImageView)holder.getView(2131231750)).setImageResource(2131558405);
                }else {
                    ((ImageView)holder.getView(2131231750)).setImageResource(2131558407);
                }
            }
        }else {
            holder.getView(2131231750).setVisibility(View.GONE);
        }

        final TextView timeView = (TextView) holder.getView(2131231751);
        timeView.setText(StringUtils.formatTime(bean.getProgress()));
        // The position tag lets the code running in onProgress check that this label still belongs
        // to playingPosition.
        timeView.setTag(position);
        final TextView totalView = (TextView) holder.getView(2131231747);
        totalView.setText(bean.getTotal_time());

        final AppCompatSeekBar seekBar = (AppCompatSeekBar) holder.getView(2131231749);
        seekBar.setTag(position);
        // The initial range comes from parsing total_time. onStopTrackingTouch later replaces it
        // with the player's duration.
        seekBar.setMax((int) StringUtils.parseDuration(bean.getTotal_time()));
        seekBar.setProgress(bean.getProgress());

        /*拖动进度条刷新时间总时长及播放时间*/
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The drop point becomes a fraction of the bar, rounded half-up to two decimals,
                // then scaled by the URL's duration. For progress 30 of max 120 the fraction is
                // 0.25, and with a duration of 200000 the stored progress is 50000. A max of 0 or
                // less stores 0.
                long duration = AudioPlayer.getDuration(bean.getCall_video_url());
                BigDecimal a = new BigDecimal(Double.toString(seekBar.getProgress()));
                BigDecimal b = new BigDecimal(Double.toString(seekBar.getMax()));
                if(b.longValue() <= 0){
                    bean.setProgress(0);
                }else {
                    int currentPlay = (int)(a.divide(b,2,BigDecimal.ROUND_HALF_UP).doubleValue() * duration);
                    bean.setProgress(currentPlay);
                }
                // The max is then set to the duration so that the bar's progress uses the same
                // unit as the stored value.
                seekBar.setMax((int)duration);
                seekBar.setProgress(bean.getProgress());
                timeView.setText(StringUtils.formatTime((long)bean.getProgress()));
                totalView.setText(StringUtils.formatTime(duration));
                // Saving the formatted duration as total_time gives the finish check in onProgress
                // the same text to compare against.
                bean.setTotal_time(StringUtils.formatTime(duration));

            }
        });

        //重新绑定正在播放条目的时间视图和进度条
        if(bean.isPlay()){
            if(playingPosition == position){
                currentTimeView = timeView;
                currentTotalView =totalView;
                player.bindSeekBar(seekBar,position);
            }
        }

        holder.getView(2131231750).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time. If the list has shrunk since, the click
                // only shows a toast.
                if(position >= items.size()){
                    ToastUtilsKt.showToast("数据有误");
                    return;
                }
                // Clearing normal makes the icon follow the play flag from here on.
                bean.setNormal(false);
                currentTimeView = timeView;
                currentTotalView = totalView;
                if(bean.isPlay()) {
                    ((ImageView)holder.getView(2131231750)).setImageResource(2131558407);
                    bean.setPlay(false);
                    player.pause();
                }else {
                    bean.setPlay(true);
                    ((ImageView)holder.getView(2131231750)).setImageResource(2131558405);
                    player.bindSeekBar(seekBar,position);
                    // The same row resumes the loaded audio, and a different row loads its own
                    // URL.
                    if(playingPosition == position){
                        player.start();
                    }else {
                        player.load(bean.getCall_video_url());
                    }
                }
                // The previous row is cleared and redrawn before playingPosition moves. Doing it
                // afterwards would reset the newly started row instead.
                if(playingPosition != position)resetPreviousPlay();
                playingPosition = position;
            }
        });

        // The listener is set again on every bind, and it is always this adapter.
        player.setListener(this);
    }

    /**
     * 记录当前正在播放的位置
     * @param position
     */
    public void setPlayingPosition(int position){
        playingPosition = position;
    }

    /**
     * 重置之前播放的数据为未播放状态
     */
    public void resetPreviousPlay(){
        if(playingPosition >= 0 && playingPosition < items.size()) {
            items.get(playingPosition).setPlay(false);
            notifyItemChanged(playingPosition);
        }
    }

    public void setPlayer(AudioPlayer player){
        this.player = player;
    }

    public void setShowPlayButton(boolean show){
        showPlayButton = show;
    }

    /**
     * Stores the time on the playing bean. On the UI thread it writes the time to currentTimeView
     * only if that view's tag still equals playingPosition, so a recycled label showing another
     * row is left alone.
     */
    @Override
    public void onProgress(int currentTime) {
        if(!playbackFinished) {
            items.get(playingPosition).setProgress(currentTime);
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int position = (Integer) currentTimeView.getTag();
                    if (position == playingPosition) {
                        currentTimeView.setText(StringUtils.formatTime(currentTime));
                    }
                }
            });
        }
        //播放完毕
        if(StringUtils.formatTime((long)currentTime).equals(items.get(playingPosition).getTotal_time())){
            playbackFinished = true;
            items.get(playingPosition).setNormal(true);
            items.get(playingPosition).setPlay(false);
            items.get(playingPosition).setProgress(0);
            notifyItemChanged(playingPosition);
        }else {
            playbackFinished = false;
        }
    }

    @Override
    public void onDurationReady(long duration) {
        // The formatted duration becomes the playing item's total_time, which the finish check
        // compares with, and is shown on the UI thread.
        final String time = StringUtils.formatTime(duration);
        items.get(playingPosition).setTotal_time(time);

        ((BaseActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentTotalView.setText(time);
            }
        });
    }

    @Override
    public void onError() {
        // On a player error, the playing item is reset to normal, stopped, with zero progress, and
        // redrawn.
        items.get(playingPosition).setNormal(true);
        items.get(playingPosition).setPlay(false);
        items.get(playingPosition).setProgress(0);
        notifyItemChanged(playingPosition);
    }
}
