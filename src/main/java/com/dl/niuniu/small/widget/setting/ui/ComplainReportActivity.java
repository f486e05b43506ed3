/*
 * Collects a complaint report: a complaint type picked from a tag list, free-text advice, a phone
 * number and up to three pictures, and passes them to ComplaintReportPresenter for submission.
 * prepareViews binds the views and the advice watcher, and must run before initViews, which
 * attaches this activity as click listener to the bound fields. Picture paths and the chosen type
 * live on the presenter rather than here: onActivityResult stores a picked path under request code
 * 1 to 3, showPicture and refreshPicPlace keep the three slots filled from the first, and the
 * commit click reads them back. Committing is throttled, builds a ComplainReportCommitInfo on the
 * presenter, and either submits it at once or uploads the first picture first.
 */
package com.dl.niuniu.small.widget.setting.ui;

import app.widget.core.BasePresenter;
import app.widget.core.ComplainReportView;
import app.widget.core.ComplainTagAdapter;
import app.widget.core.ComplaintReportPresenter;
import app.widget.core.DeviceUtil;
import app.widget.core.DialogManager;
import app.widget.core.ImageUploadCallback;
import app.widget.core.AppLog2;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.ToastUtil;
import app.widget.core.AppHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dl.common.base.BaseActivity;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.setting.bean.ComplainReportCommitInfo;
import com.dl.niuniu.small.widget.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ComplainReportActivity extends BaseActivity implements ComplainReportView, View.OnClickListener, View.OnTouchListener {

    public View titleBarIcon;
    public TextView adviceCountText;
    public EditText adviceEditText;
    public EditText phoneEditText;

    /**
     * Add-picture placeholders, one per slot; a slot's placeholder is shown only while that slot
     * is empty and is the next one to fill.
     */
    public LinearLayout picPlaceFirst;
    public LinearLayout picPlaceSecond;
    public LinearLayout picPlaceThird;

    /**
     * Each filled slot has a container, the preview image and a delete control; the container and
     * the placeholder of the same slot are switched so that only one of them is visible.
     */
    public RelativeLayout picFirstLayout;
    public ImageView picFirstImage;
    public View picFirstDelete;
    public RelativeLayout picSecondLayout;
    public ImageView picSecondImage;
    public View picSecondDelete;
    public RelativeLayout picThirdLayout;
    public ImageView picThirdImage;
    public View picThirdDelete;

    public Button commitButton;
    public TagFlowLayout tagFlowLayout;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ComplainReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_layout_user_complain_report;
    }

    @Override
    public BasePresenter createPresenter() {
        // Every other method casts presenter to ComplaintReportPresenter, so this must keep
        // returning that type.
        return new ComplaintReportPresenter(this);
    }

    @Override
    public void initViews() {
        // Uses fields assigned in prepareViews; calling this earlier would dereference null views.
        titleBarIcon.setOnClickListener(this);
        picPlaceFirst.setOnClickListener(this);
        picPlaceSecond.setOnClickListener(this);
        picPlaceThird.setOnClickListener(this);
        picFirstLayout.setOnClickListener(this);
        picSecondLayout.setOnClickListener(this);
        picThirdLayout.setOnClickListener(this);
        picFirstDelete.setOnClickListener(this);
        picSecondDelete.setOnClickListener(this);
        picThirdDelete.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        TextView titleTextView = findViewById(R.id.view_common_title_bar_tv);
        titleTextView.setText(StringDecoder.decode(""));
        ComplaintReportPresenter reportPresenter = (ComplaintReportPresenter) presenter;
        // The complaint types are built locally, twelve entries, and their order in the list is
        // the order the tags appear.
        ComplainReportListBean bean = new ComplainReportListBean();
        bean.setList(new ArrayList<>());
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringDecoder.decode("")));
        // 默认选中第一个类型
        reportPresenter.reportDetail = bean.getList().get(0);
        // Index 0 is stored as reportDetail before the list is shown, so a commit made without
        // tapping any tag still has a type to read.
        reportPresenter.handler.showComplainList(bean);
    }

    @Override
    public void prepareViews() {
        titleBarIcon = findViewById(R.id.view_common_title_bar_iv);
        adviceCountText = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEditText = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEditText = findViewById(R.id.voice_activity_feed_back_phone_et);

        picPlaceFirst = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        picPlaceSecond = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        picPlaceThird = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);

        picFirstLayout = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        picFirstImage = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        picFirstDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);
        picSecondLayout = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        picSecondImage = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        picSecondDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);
        picThirdLayout = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        picThirdImage = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        picThirdDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);

        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);
        tagFlowLayout = findViewById(R.id.act_complain_report_tfl);

        // Keeps the character counter and the commit button in step with the advice text.
        adviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length from the EditText itself, which holds the same text as s.
                int inputCount = adviceEditText.getText().length();
                // 200 is only a display limit: longer input is not cut, it just switches the
                // counter colour, e.g. 205 characters shows 205 over 200 in the over-limit colour.
                if (inputCount > 200) {
                    adviceCountText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    adviceCountText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                }
                adviceCountText.setText(inputCount + StringDecoder.decode("") + "200");
                // Changes the button only when its state must flip, so typing a first character
                // enables it once and deleting the last one disables it; the phone field plays no
                // part in this.
                if (inputCount > 0 && !commitButton.isEnabled()) {
                    commitButton.setEnabled(true);
                    commitButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else if (inputCount <= 0 && commitButton.isEnabled()) {
                    commitButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    commitButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Request codes 1, 2 and 3 stand for the first, second and third picture slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ComplaintReportPresenter reportPresenter = (ComplaintReportPresenter) presenter;
        // A cancelled pick (any result other than RESULT_OK) is ignored without a message.
        if (reportPresenter.handler != null && resultCode == RESULT_OK) {
            String path = null;
            if (data != null) {
                // With no returned Intent the path stays null, which leads to the toast below
                // instead of a slot update.
                path = AppHelper.getPathFromUri(reportPresenter.getContext(), data.getData());
            }
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showShort(StringDecoder.decode(""));
            } else {
                switch (requestCode) {
                    case 1:
                        reportPresenter.imagePathFirst = path;
                        break;
                    case 2:
                        reportPresenter.imagePathSecond = path;
                        break;
                    case 3:
                        reportPresenter.imagePathThird = path;
                        break;
                }
                // The presenter's handler is given the slot and path to display; the path has
                // already been stored on the presenter by then.
                reportPresenter.handler.showPicture(requestCode, path);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch returns at once, so only the first matching id is handled.
        int id = view.getId();
        if (id == R.id.view_common_title_bar_iv) {
            finish();
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_place_first) {
            ((ComplaintReportPresenter) presenter).previewImage(1);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_place_second) {
            ((ComplaintReportPresenter) presenter).previewImage(2);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_place_third) {
            ((ComplaintReportPresenter) presenter).previewImage(3);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_first_rl) {
            ((ComplaintReportPresenter) presenter).previewImage(1);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_delete_first) {
            // A delete control clears its slot and moves later pictures down to close the gap.
            refreshPicPlace(1);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_second_rl) {
            ((ComplaintReportPresenter) presenter).previewImage(2);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_delete_second) {
            refreshPicPlace(2);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_third_rl) {
            ((ComplaintReportPresenter) presenter).previewImage(3);
            return;
        }
        if (id == R.id.voice_activity_feed_back_add_pic_delete_third) {
            refreshPicPlace(3);
            return;
        }
        if (id == R.id.voice_activity_feed_back_commit_btn) {
            // Both inputs are trimmed, so surrounding spaces are not submitted.
            String advice = adviceEditText.getText().toString().trim();
            String phone = phoneEditText.getText().toString().trim();
            ComplaintReportPresenter reportPresenter = (ComplaintReportPresenter) presenter;
            // 两秒内不允许重复提交
            if (System.currentTimeMillis() - reportPresenter.lastCommitTime <= 2000L) {
                ToastUtil.showShort(StringDecoder.decode(""));
                return;
            }
            // The time is recorded before any work starts, so the two-second window counts from
            // the last accepted tap: taps at 0 ms and 1500 ms reject the second, one at 2100 ms
            // goes through, and exactly 2000 ms is still rejected.
            reportPresenter.lastCommitTime = System.currentTimeMillis();
            // Builds a log line listing the three stored picture paths.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendWithSeparator(builder, reportPresenter.imagePathFirst, "");
            StringBuilderUtil.appendWithSeparator(builder, reportPresenter.imagePathSecond, "");
            AppLog2.log(builder.append(reportPresenter.imagePathThird).toString());
            // The progress dialog is shown before submission or upload begins.
            DialogManager.Holder.INSTANCE.showDialogDelayed(reportPresenter.getActivity(), false, StringDecoder.decode(""));
            // Date and time are formatted separately with the device locale and kept on the
            // presenter as commitDate and commitTime.
            long dateMillis = System.currentTimeMillis();
            String datePattern = StringDecoder.decode("");
            reportPresenter.commitDate = new SimpleDateFormat(datePattern, Locale.getDefault()).format(new Date(dateMillis));
            long timeMillis = System.currentTimeMillis();
            String timePattern = StringDecoder.decode("");
            reportPresenter.commitTime = new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date(timeMillis));
            // A fresh commit object is made for each accepted tap; the type comes from whichever
            // tag was last selected, or the default from initData.
            reportPresenter.commitInfo = new ComplainReportCommitInfo();
            reportPresenter.commitInfo.setAdvice(advice);
            reportPresenter.commitInfo.setComplainType(reportPresenter.reportDetail.getContent());
            reportPresenter.commitInfo.setPhoneNumber(phone);
            reportPresenter.commitInfo.setUserId(reportPresenter.getUserId());
            reportPresenter.commitInfo.setDeviceInfo(DeviceUtil.getDeviceInfo());
            // Relies on pictures filling slots from the first, so an empty first path is taken to
            // mean no picture was attached and the report is submitted directly.
            if (TextUtils.isEmpty(reportPresenter.imagePathFirst)) {
                reportPresenter.submitComplaint(reportPresenter.commitInfo);
                return;
            }
            // 有图片时先上传图片，再提交
            reportPresenter.uploadImage(reportPresenter.imagePathFirst, 1, new ImageUploadCallback(reportPresenter));
            return;
        }
    }

    /**
     * Clears the path of the deleted slot, then in the second switch moves later paths down with
     * swapImagePath and reloads the moved bitmaps, so filled slots stay contiguous from the first.
     */
    public final void refreshPicPlace(int position) {
        ComplaintReportPresenter reportPresenter = (ComplaintReportPresenter) presenter;
        switch (position) {
            case 1:
                reportPresenter.imagePathFirst = null;
                break;
            case 2:
                reportPresenter.imagePathSecond = null;
                break;
            case 3:
                reportPresenter.imagePathThird = null;
                break;
        }
        // Which branch runs depends on which later slots still hold a path after the clear above.
        switch (position) {
            case 1:
                // Nothing after slot 1, so the screen goes back to showing only the first
                // placeholder.
                if (TextUtils.isEmpty(((ComplaintReportPresenter) presenter).getImagePath(2))) {
                    picFirstLayout.setVisibility(View.GONE);
                    picPlaceFirst.setVisibility(View.VISIBLE);
                    picSecondLayout.setVisibility(View.GONE);
                    picPlaceSecond.setVisibility(View.GONE);
                } else {
                    // With pictures in slots 2 and 3, e.g. paths A, B, C and slot 1 deleted, the
                    // calls go swap 1 and 2 then load slot 1, swap 2 and 3 then load slot 2, so B
                    // and C end up shown in slots 1 and 2.
                    if (TextUtils.isEmpty(((ComplaintReportPresenter) presenter).getImagePath(3))) {
                        ((ComplaintReportPresenter) presenter).swapImagePath(1,2);
                        loadPicture(1, ((ComplaintReportPresenter) presenter).getImagePath(1));
                        picSecondLayout.setVisibility(View.GONE);
                        picPlaceSecond.setVisibility(View.VISIBLE);
                    } else {
                        ((ComplaintReportPresenter) presenter).swapImagePath(1,2);
                        loadPicture(1, ((ComplaintReportPresenter) presenter).getImagePath(1));
                        ((ComplaintReportPresenter) presenter).swapImagePath(2,3);
                        loadPicture(2, ((ComplaintReportPresenter) presenter).getImagePath(2));
                        picThirdLayout.setVisibility(View.GONE);
                        picPlaceThird.setVisibility(View.VISIBLE);
                    }
                }
                picThirdLayout.setVisibility(View.GONE);
                picPlaceThird.setVisibility(View.GONE);
                break;
            case 2:
                // Deleting slot 2 with slot 3 empty leaves slot 1 as it is and turns slot 2 back
                // into the next placeholder.
                if (TextUtils.isEmpty(((ComplaintReportPresenter) presenter).getImagePath(3))) {
                    picFirstLayout.setVisibility(View.VISIBLE);
                    picPlaceFirst.setVisibility(View.GONE);
                    picSecondLayout.setVisibility(View.GONE);
                    picPlaceSecond.setVisibility(View.VISIBLE);
                    picThirdLayout.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.GONE);
                } else {
                    ((ComplaintReportPresenter) presenter).swapImagePath(2,3);
                    loadPicture(2, ((ComplaintReportPresenter) presenter).getImagePath(2));
                    picSecondLayout.setVisibility(View.VISIBLE);
                    picPlaceSecond.setVisibility(View.GONE);
                    picThirdLayout.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // The last slot has nothing after it to move, so it just reverts to its
                // placeholder.
                picThirdLayout.setVisibility(View.GONE);
                picPlaceThird.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Decodes the file at full size; if it cannot be decoded the method returns and the slot's
     * image is left as it was.
     */
    public final void loadPicture(int position, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (null == bitmap) {
            return;
        }
        switch (position) {
            case 1:
                picFirstImage.setImageBitmap(bitmap);
                break;
            case 2:
                picSecondImage.setImageBitmap(bitmap);
                break;
            case 3:
                picThirdImage.setImageBitmap(bitmap);
                break;
        }
    }

    /**
     * Lets the advice box scroll its own text inside a scrolling parent: while its content is
     * taller than its visible area, the parent is asked not to intercept touches until ACTION_UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触摸的是输入框
        if (v.getId() == R.id.voice_activity_feed_back_advice_et || v.getId() == R.id.voice_activity_feed_back_phone_et) {
            // The measurements are always taken from the advice box, even when the touched view is
            // the phone field.
            int scrollY = adviceEditText.getScrollY();
            int scrollRange = adviceEditText.getLayout().getHeight();
            int scrollExtent = adviceEditText.getHeight() - adviceEditText.getCompoundPaddingTop() -
                    adviceEditText.getCompoundPaddingBottom();
            // E.g. text layout 600 px against 400 px visible gives 200, and with scrollY 50
            // canScroll is true; text 300 px high against 400 px visible gives -100, and at
            // scrollY 0 the bracket is true, so canScroll is false and the parent keeps scrolling.
            int scrollDifference = scrollRange - scrollExtent;
            // (scrollY <= 0 && scrollY >= scrollDifference - 1) 处理了上滑或者下滑到极限的状态（这个状态让外层的scrollview继续滑动）
            boolean canScroll = scrollDifference != 0 && ((scrollY <= 0 && scrollY >= scrollDifference - 1) ? false : true);
            if (canScroll) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the EditText free to handle the event itself, such as placing the
        // cursor.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showComplainList(ComplainReportListBean bean) {
        // Each tap on a tag replaces reportDetail, which the commit click reads when it builds the
        // report.
        ComplainTagAdapter adapter = new ComplainTagAdapter(this, bean.getList());
        tagFlowLayout.setAdapter(adapter);
        adapter.onItemClickListener = itemBean -> ((ComplaintReportPresenter) presenter).reportDetail = itemBean;
    }

    @Override
    public void showPicture(int requestCode, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 decodes at a quarter of the width and height, e.g. a 4000x3000 photo
        // becomes a 1000x750 preview.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An undecodable file returns here, so the slot's views are not changed.
        if (null == bitmap) {
            return;
        }
        switch (requestCode) {
            case 1:
                picFirstImage.setImageBitmap(bitmap);
                picFirstLayout.setVisibility(View.VISIBLE);
                picPlaceFirst.setVisibility(View.GONE);
                // The next slot's placeholder appears only if that slot has no picture yet, so
                // placeholders open one at a time.
                if (TextUtils.isEmpty(((ComplaintReportPresenter) presenter).getImagePath(2))) {
                    picPlaceSecond.setVisibility(View.VISIBLE);
                } else {
                    picPlaceSecond.setVisibility(View.GONE);
                }
                break;
            case 2:
                picSecondImage.setImageBitmap(bitmap);
                picSecondLayout.setVisibility(View.VISIBLE);
                picPlaceSecond.setVisibility(View.GONE);
                if (TextUtils.isEmpty(((ComplaintReportPresenter) presenter).getImagePath(3))) {
                    picPlaceThird.setVisibility(View.VISIBLE);
                } else {
                    picPlaceThird.setVisibility(View.GONE);
                }
                break;
            // There is no fourth slot, so filling the third reveals no further placeholder and
            // caps the report at three pictures.
            case 3:
                picThirdImage.setImageBitmap(bitmap);
                picThirdLayout.setVisibility(View.VISIBLE);
                picPlaceThird.setVisibility(View.GONE);
                break;
        }
    }
}
