/*
 * Shows one visit record whose id arrives in the launching intent. init sets the toolbar, builds a
 * three-column image grid, and asks VisitPresenter for the detail with this activity as the
 * callback. onSuccess stores the VisitBean, and bindVisitData fills the text fields, toggles the
 * optional sections, rebuilds the image list and chooses what the bottom button does. The save
 * button either opens BlockClientActivity (accompany mode) or shows a dialog whose edit callback
 * opens VisitEditActivity, while onRefreshEvent re-requests the detail on the main thread. Tapping
 * an image gathers each picture's on-screen bounds and opens a dot-indicator gallery.
 */
package com.mibetra.crm.activity.office.visit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.BlockClientActivity;
import com.mibetra.crm.adapter.office.AddImageAdapter;
import com.mibetra.crm.bean.ImageInfo;
import com.mibetra.crm.bean.Plate;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import core.app.module.listener.edit.OnEditListener;
import core.app.module.presenter.office.visit.VisitPresenter;
import core.app.module.util.DialogUtils;
import app.bootstrap.StringUtils;
import app.util.statusbar.DensityUtils;
import com.previewlibrary.GPreviewBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访详情界面
 */
public class VisitDetailActivity extends BaseActivity implements VisitPresenter.VisitView, AddImageAdapter.ImageActionListener, OnEditListener {

    /**
     * Every field marked with BindView is assigned by VisitDetailActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and is set back to null by its unbind.
     */
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.visit_name)
    public TextView visit_name;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.create_time)
    public TextView create_time;
    @BindView(R.id.client_name)
    public TextView client_name;
    @BindView(R.id.cooperation_type)
    public TextView cooperation_type;
    @BindView(R.id.mainly_popularize)
    public TextView mainly_popularize;
    @BindView(R.id.customer_demand)
    public TextView customer_demand;
    @BindView(R.id.ed_feedback)
    public TextView ed_feedback;
    @BindView(R.id.rv_pic)
    public RecyclerView rv_pic;
    @BindView(R.id.visit_content)
    public TextView visit_content;
    @BindView(R.id.visit_notify)
    public TextView visit_notify;
    @BindView(R.id.edit_view)
    public LinearLayout edit_view;
    @BindView(R.id.accompany_view)
    public LinearLayout accompany_view;
    @BindView(R.id.visit_accompany)
    public TextView visit_accompany;
    @BindView(R.id.accompany_content)
    public TextView accompany_content;
    @BindView(R.id.type_view)
    public LinearLayout type_view;
    @BindView(R.id.mainly_view)
    public LinearLayout mainly_view;
    @BindView(R.id.demand_view)
    public LinearLayout demand_view;
    @BindView(R.id.feedback_view)
    public LinearLayout feedback_view;
    @BindView(R.id.view_content)
    public LinearLayout view_content;
    @BindView(R.id.save)
    public TextView save;

    /**
     * The same list instance is handed to AddImageAdapter, so bindVisitData clears and refills it
     * in place and then notifies the adapter, rather than replacing it.
     */
    public List<Plate> plateList = new ArrayList<>();
    public AddImageAdapter imageAdapter;
    /**
     * Kept as a field so onPreview and collectImageInfos can map adapter positions to the child
     * views currently laid out.
     */
    public GridLayoutManager layoutManager;

    /**
     * Null until the first onSuccess that carries data; startEditActivity and startBlockClient
     * read it, so they need a loaded response.
     */
    public VisitBean visitBean;
    /**
     * Read once in init and reused by every refresh request.
     */
    public String visitId;
    /**
     * Set to true only by the accompany branch of bindVisitData; onClickView reads it to decide
     * where the save button leads.
     */
    public boolean isAccompanyMode = false; // 是否是陪访模式

    @Override
    public void init() {
        super.init();
        toolbar_title.setText("拜访详情");
        toolbar_right.setVisibility(View.GONE);

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        visitId = getIntent().getStringExtra("VISIT_ID");

        // 初始化
        initRecyclerView();

        // 获取拜访详情接口
        VisitPresenter.getVisitDetail(this, visitId, this);
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // 图片列表
        imageAdapter = new AddImageAdapter(this, plateList, this);
        layoutManager = new GridLayoutManager(this, 3);
        rv_pic.setLayoutManager(layoutManager);
        // Spacing between cells is 12dp converted to pixels for this screen's density, across 3
        // spans to match the grid.
        rv_pic.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dpToPx(this, 12), false));
        rv_pic.setAdapter(imageAdapter);
        // Keeps the image grid from taking focus inside the detail layout.
        rv_pic.setFocusable(false);
    }

    /**
     * 填充拜访数据
     */
    public final void bindVisitData() {
        visit_name.setText(visitBean.getSeller_name());
        tv_location.setText(visitBean.getVisit_address());
        create_time.setText(visitBean.getCreated_at());
        client_name.setText(visitBean.getClient_name());

        // These sections are shown only when their field is present, and hidden otherwise.
        if (!StringUtils.isEmpty(visitBean.getCooper_category_name())) {
            type_view.setVisibility(View.VISIBLE);
            cooperation_type.setText(visitBean.getCooper_category_name());
        } else {
            type_view.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(visitBean.getMain_goods_name())) {
            mainly_view.setVisibility(View.VISIBLE);
            mainly_popularize.setText(visitBean.getMain_goods_name());
        } else {
            mainly_view.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(visitBean.getClient_demands())) {
            demand_view.setVisibility(View.VISIBLE);
            customer_demand.setText(visitBean.getClient_demands());
        } else {
            demand_view.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(visitBean.getFeedback())) {
            feedback_view.setVisibility(View.VISIBLE);
            ed_feedback.setText(visitBean.getFeedback());
        } else {
            feedback_view.setVisibility(View.GONE);
        }

        // 填充
        visit_content.setText(visitBean.getSummary());
        // Images are replaced only when the array is non-null; a null array leaves the previous
        // plates in place. For example, two URLs produce two Plates, each carrying the visit's log
        // id, its URL and false.
        if (visitBean.getImage_url() != null) {
            plateList.clear();
            for (int i = 0; i < visitBean.getImage_url().length; i++) {
                plateList.add(new Plate(visitBean.getLog_id(), visitBean.getImage_url()[i], false));
            }
            // A full notify is needed because the whole list was cleared and refilled.
            imageAdapter.notifyDataSetChanged();
        }

        // 陪访信息
        if (!StringUtils.isEmpty(visitBean.getAccompany_seller_name())) {
            accompany_view.setVisibility(View.VISIBLE);
            visit_accompany.setText(visitBean.getAccompany_seller_name());
            accompany_content.setText(visitBean.getAccompany_summary());
        } else {
            accompany_view.setVisibility(View.GONE);
        }

        // 是否可编辑或者可以陪访
        view_content.setVisibility(View.VISIBLE);
        // Editing takes priority over accompanying, and with zero edits left the accompany flag is
        // checked instead. For example, effect time 24, max 3 and 2 left give
        // "24小时之内最多可以编辑3次，您还剩2次编辑机会".
        if (visitBean.isUpdateButton() && visitBean.getLeft_edit_number() > 0) {
            edit_view.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
            visit_notify.setText(visitBean.getEffect_edit_time() + "小时之内最多可以编辑" + visitBean.getMax_edit_number() + "次，" +
                    "您还剩" + visitBean.getLeft_edit_number() + "次编辑机会");
        } else if (visitBean.isAccompanyButton()) {
            edit_view.setVisibility(View.VISIBLE);
            visit_notify.setVisibility(View.GONE);
            isAccompanyMode = true;
            save.setText("我要陪访");
        } else {
            edit_view.setVisibility(View.GONE);
        }

        // 设置编辑状态
        imageAdapter.editable = false;
    }

    /**
     * 点击
     *
     * @param v v
     */
    @OnClick({R.id.toolbar_back, R.id.save})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.save:
                // In accompany mode the click goes straight to BlockClientActivity. Otherwise the
                // dialog gets this activity as its OnEditListener, and its edit choice comes back
                // through onEditClick.
                if (isAccompanyMode) {
                    startBlockClient();
                } else {
                    DialogUtils.showAccompanyDialog(this, this);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find its views, and binding must
        // finish before init touches them.
        setContentView(R.layout.activity_visit_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onSuccess(BaseEntity<VisitBean> data) {
        // 获取数据
        if (data.data != null) {
            // When data.data is null nothing changes and the previously shown bean remains.
            visitBean = data.data;
            bindVisitData();
        }
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onPreview(int position) {
        // The preview list starts at the first visible adapter position, while position is passed
        // to the gallery unchanged as its starting index.
        int first = layoutManager.findFirstVisibleItemPosition();
        List<ImageInfo> imageInfoList = collectImageInfos(first);
        GPreviewBuilder browser = GPreviewBuilder.from(this);
        browser.setData(imageInfoList);
        browser.setCurrentIndex(position);
        browser.setSingleFling(false);
        browser.setType(GPreviewBuilder.IndicatorType.Dot);
        browser.start();
    }

    /**
     * 收集图片信息list
     *
     * @param first 第一个可视item角标
     * @return 图片信息list
     */
    public final List<ImageInfo> collectImageInfos(int first) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // Each plate from first to the end of the list gets an entry. Plates with no laid-out view
        // keep an empty Rect, so with 5 plates, first 0 and only items 0–2 on screen, entries 3
        // and 4 carry zero bounds.
        for (int i = first; i < plateList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo(plateList.get(i).img);
            View view = layoutManager.findViewByPosition(i);
            Rect rect = new Rect();
            if (view != null) {
                ((ImageView) view.findViewById(R.id.iv)).getGlobalVisibleRect(rect);
            }
            imageInfo.setBounds(rect);
            imageInfoList.add(imageInfo);
        }
        return imageInfoList;
    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onAdd(int position) {

    }

    /**
     * 编辑
     */
    @Override
    public void onEditClick() {
        startEditActivity();
    }

    /**
     * 刷新事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // 获取拜访详情接口
        VisitPresenter.getVisitDetail(this, visitId, this);
    }

    /**
     * 简述: 开始编辑拜访Activity
     */
    public final void startEditActivity() {
        Intent intent = new Intent(this, VisitEditActivity.class);
        // The whole bean is sent under the key "EDIT_ID", so the editor receives the loaded data
        // instead of fetching it again.
        intent.putExtra("EDIT_ID", visitBean);
        startActivity(intent);
    }

    /**
     * 简述: 开始陪访
     */
    public final void startBlockClient() {
        Intent intent = new Intent(this, BlockClientActivity.class);
        // The apply type "apply_visit" and the visit's log id (again under "EDIT_ID") tell
        // BlockClientActivity which visit the accompany request belongs to.
        intent.putExtra("apply_type", "apply_visit");
        intent.putExtra("EDIT_ID", visitBean.getLog_id());
        startActivity(intent);
    }
}
