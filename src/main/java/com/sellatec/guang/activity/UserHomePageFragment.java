package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_UserHomePageBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class UserHomePageFragment extends BaseImageFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, PlatformActionListener {

    private final String title = "逛柳州动态分享";
    private String userCode;
    private String myUserCode;
    private XListView listView;
    UserDynamicAdapter adapter;
    ApiClient request;
    private ApiCallback homeCallback;
    ApiCallback deleteCallback;
    ApiCallback likeCallback;
    /**
     * Records which kind of request was sent last; it is set right after each request is issued.
     */
    LoginRequestType loginAction;

    private ImageButton shareButton;

    ImageView avatarView;
    TextView remarkNameView;
    TextView constellationView;
    /**
     * Views of the row last liked. LikeClickListener3 sets them and the like callback and
     * animation listener read them.
     */
    ImageView likeIconView;
    TextView likeNumView;

    /**
     * Id of the dynamic targeted by the latest delete or like; the long-click handler and
     * LikeClickListener3 both write it.
     */
    String dynamicId;
    /**
     * Shared with the adapter. It is changed in place and never reassigned, so the adapter and the
     * callbacks keep working on one list.
     */
    ArrayList dynamicBeans = new ArrayList();
    Guang_SNS_UserHomePageBean homePageBean;
    /**
     * Starts empty, so a header click before the profile reply still has a bean to pass.
     */
    Guang_SNS_UserInfoBean userInfoBean = new Guang_SNS_UserInfoBean();


    private void loadData() {
        // All three callbacks are built before the first request; the row and dialog listeners
        // later use deleteCallback and likeCallback.
        homeCallback = new UserHomePageCallback(this, getActivity());
        deleteCallback = new DeleteDynamicCallback(this, getActivity());
        likeCallback = new LikeDynamicCallback(this, getActivity());
        request = new ApiClient(getActivity(), homeCallback);
        request.getUserProfileById(userCode);
        loginAction = LoginRequestType.LOGIN_HOMEPAGE;
    }

    private void initListView() {
        listView = (XListView) contentView.findViewById(R.id.guang_center_sendinfo_xlistview);
        adapter = new UserDynamicAdapter(this, dynamicBeans);
        // On older Android versions ListView accepts header views only before setAdapter, so the
        // header is added first.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Long press, which leads to delete, is wired only on the viewer's own page.
        if (myUserCode.equals(userCode)) {
            listView.setOnItemLongClickListener(this);
        }
    }

    private View createHeaderView () {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.guang_sns_userhomepage_userinfo, null);
        avatarView = (ImageView) headerView.findViewById(R.id.guang_sns_userhomepage_iv_avatar);
        constellationView = (TextView) headerView.findViewById(R.id.guang_sns_userhomepage_tv_constellation);
        remarkNameView = (TextView) headerView.findViewById(R.id.guang_sns_userhomepage_tv_remark_name);
        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guang_sns_userhomepage_act;
    }

    @Override
    protected void onContentCreated() {
        ((Guang_MainAct)getActivity()).showHeader();
        ((Guang_MainAct)getActivity()).setLeftListButton(new HomeTitleClickListener(this));
        ((Guang_MainAct)getActivity()).setHeaderTitle(getResources().getString(R.string.guang_center_title));
        // Both codes are read before loadData and initListView, because the request is made
        // with userCode and both methods compare the two codes.
        myUserCode = (String) SharedPreferencesUtils.getParam(getActivity(),"usercode", "");
        userCode = getArguments().getString("usercode");
        if (myUserCode.equals(userCode)) {
            ((Guang_MainAct) getActivity()).hideRightButton();
        } else {
            // shareButton is assigned only here, on another user's page, and onClick compares
            // against its id.
            shareButton = ((Guang_MainAct)getActivity()).setRightMessageButton(this);
        }
        loadData();
        initListView();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void onClick(View v) {
        // A click whose id matches the message button opens the message screen for the shown user.
        if (v.getId() == shareButton.getId()) {
            AppUtils.openMessageDetail(getActivity(), userCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 1 is the user info header added above the dynamics
        if (-1 == position - 2) {
            // Example: position 1 gives 1 - 2 = -1, the header, which opens userInfoBean; position
            // 3 maps to dynamicBeans index 1.
            AppUtils.openUserInfo(getActivity(), false, userInfoBean);
        } else {
            AppUtils.openDynamicDetail(getActivity(), (Guang_SNS_DynamicBean) dynamicBeans.get(position - 2));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // the header rows hold no dynamic to delete
        if (position < 2) {
            return false;
        }
        // Example: position 2 is the first dynamic, index 0. The id saved here is the one
        // DeleteConfirmListener sends and DeleteDynamicCallback removes.
        dynamicId = ((Guang_SNS_DynamicBean) dynamicBeans.get(position - 2)).getDynamic_id();
        AlertDialogUtils.displayAlert4Choice(getActivity(),
                "提示", "您是确定要删除这条信息吗？",
                "确定", new DeleteConfirmListener(this),
                "取消", null);
        // Returns true, so the long press is reported as consumed.
        return true;
    }

}
