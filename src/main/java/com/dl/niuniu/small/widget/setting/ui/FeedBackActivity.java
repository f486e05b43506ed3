/*
 * Collects written feedback, up to three image attachments and a phone number, and hands them to a
 * FeedbackPresenter for submission. The presenter holds the state this activity shares with it:
 * the paths image1 to image3, the last submit timestamp, the commit info and a handler. Picking an
 * image comes back through onActivityResult, which stores the path by slot number 1 to 3 and
 * forwards it to onLoadResult. onLoadResult shows the thumbnail and reveals the next slot's add
 * placeholder. Deleting a slot goes through refreshPicLayout, which shifts later images down so
 * filled slots stay packed from slot 1. Commit builds a FeedBackCommitInfo and either submits it
 * at once or uploads image1 first.
 */
package com.dl.niuniu.small.widget.setting.ui;

import app.widget.core.AppHelper;
import app.widget.core.AppLog2;
import app.widget.core.AppUtils;
import app.widget.core.BasePresenter;
import app.widget.core.DialogManager;
import app.widget.core.FeedbackPresenter;
import app.widget.core.ImageLoadCallback;
import app.widget.core.FeedbackView;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.ToastUtil;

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
import com.dl.niuniu.small.widget.setting.bean.FeedBackCommitInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the click listener for all eleven clickable views and dispatches on view id in onClick;
 * as a FeedbackView it receives onLoadResult when an image has been picked.
 */
public class FeedBackActivity extends BaseActivity implements FeedbackView, View.OnClickListener, View.OnTouchListener {
    public View titleBarIv;
    public TextView adviceCountTv;
    public EditText adviceEt;

    /**
     * Each of the three image slots has a placeholder layout, a RelativeLayout container holding
     * the thumbnail ImageView, and a delete view; a filled slot shows its container and hides its
     * placeholder.
     */
    public LinearLayout picPlaceFirst;
    public View picDeleteFirst;
    public RelativeLayout picFirstRl;
    public ImageView picFirstIv;
    public LinearLayout picPlaceSecond;
    public View picDeleteSecond;
    public RelativeLayout picSecondRl;
    public ImageView picSecondIv;
    public LinearLayout picPlaceThird;
    public View picDeleteThird;
    public RelativeLayout picThirdRl;
    public ImageView picThirdIv;

    public EditText phoneEt;
    public Button commitBtn;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_layout_user_feed_back;
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void prepareViews() {
        // initViews attaches listeners to these fields, so it relies on them being assigned here
        // first.
        titleBarIv = findViewById(R.id.view_common_title_bar_iv);

        adviceCountTv = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEt = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEt = findViewById(R.id.voice_activity_feed_back_phone_et);

        picPlaceFirst = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        picPlaceSecond = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        picPlaceThird = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);

        picFirstRl = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        picFirstIv = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        picDeleteFirst = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);

        picSecondRl = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        picSecondIv = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        picDeleteSecond = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);

        picThirdRl = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        picThirdIv = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        picDeleteThird = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);

        commitBtn = findViewById(R.id.voice_activity_feed_back_commit_btn);

        // Keeps the character counter and the commit button in step with the advice text after
        // every edit.
        adviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                // Input is not cut off at 200 characters; going over only switches the counter to
                // a second colour, so 205 characters still show as 205 against the limit of 200.
                int length = adviceEt.getText().length();
                if (length > 200) {
                    adviceCountTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    adviceCountTv.setTextColor(Color.parseColor(StringDecoder.decode("")));
                }
                // The label is the current length, a decoded separator, then the fixed limit 200.
                adviceCountTv.setText(length + StringDecoder.decode("") + 200);
                // Commit is enabled once the advice has at least one character, counted before
                // trimming. The isEnabled checks mean the enabled state and colour change only
                // when it flips, not on every keystroke.
                if (length > 0) {
                    if (!commitBtn.isEnabled()) {
                        commitBtn.setEnabled(true);
                        commitBtn.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    }
                } else if (commitBtn.isEnabled()) {
                    commitBtn.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    commitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Placeholders, containers and delete views each register here, so a slot reacts to taps
        // whether it is empty or filled.
        titleBarIv.setOnClickListener(this);
        picPlaceFirst.setOnClickListener(this);
        picPlaceSecond.setOnClickListener(this);
        picPlaceThird.setOnClickListener(this);
        picFirstRl.setOnClickListener(this);
        picSecondRl.setOnClickListener(this);
        picThirdRl.setOnClickListener(this);
        picDeleteFirst.setOnClickListener(this);
        picDeleteSecond.setOnClickListener(this);
        picDeleteThird.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.view_common_title_bar_tv)).setText(StringDecoder.decode(""));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.view_common_title_bar_iv) {
            finish();
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_first) {
            ((FeedbackPresenter) presenter).previewImage(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_second) {
            ((FeedbackPresenter) presenter).previewImage(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_third) {
            ((FeedbackPresenter) presenter).previewImage(3);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_first_rl) {
            ((FeedbackPresenter) presenter).previewImage(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_second_rl) {
            ((FeedbackPresenter) presenter).previewImage(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_third_rl) {
            ((FeedbackPresenter) presenter).previewImage(3);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_first) {
            // Deleting clears that slot's path and compacts the later slots; see refreshPicLayout.
            refreshPicLayout(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_second) {
            refreshPicLayout(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_third) {
            refreshPicLayout(3);
        } else if (viewId == R.id.voice_activity_feed_back_commit_btn) {
            // Both fields are trimmed before use, so surrounding whitespace is never submitted.
            String adviceContent = adviceEt.getText().toString().trim();
            String phoneNumber = phoneEt.getText().toString().trim();
            FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
            // 防止重复提交
            if (System.currentTimeMillis() - feedbackPresenter.timestamp <= 2000L) {
                ToastUtil.showShort(StringDecoder.decode(""));
                return;
            }
            feedbackPresenter.timestamp = System.currentTimeMillis();

            // Builds a single log line from a decoded prefix and the three image paths, joined
            // through StringBuilderUtil.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.append(builder, feedbackPresenter.image1, "");
            StringBuilderUtil.append(builder, feedbackPresenter.image2, "");
            AppLog2.log(builder.append(feedbackPresenter.image3).toString());

            // The dialog is shown through the shared DialogManager instance before any submit or
            // upload starts.
            DialogManager.Holder.INSTANCE.showDialogDelayed(feedbackPresenter.getActivity(), false, StringDecoder.decode(""));

            // description and commitTime each format their own current time with their own decoded
            // pattern in the device locale. The two clock reads may differ by a few milliseconds.
            long dateMillis = System.currentTimeMillis();
            String datePattern = StringDecoder.decode("");
            feedbackPresenter.description = new SimpleDateFormat(datePattern, Locale.getDefault()).format(new Date(dateMillis));
            long timeMillis = System.currentTimeMillis();
            String timePattern = StringDecoder.decode("");
            feedbackPresenter.commitTime = new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date(timeMillis));

            // Each commit replaces the presenter's commitInfo with a new object rather than
            // updating the previous one.
            feedbackPresenter.commitInfo = new FeedBackCommitInfo();
            feedbackPresenter.commitInfo.setAdvice(adviceContent);
            feedbackPresenter.commitInfo.setPhoneNumber(phoneNumber);
            feedbackPresenter.commitInfo.setUserId(feedbackPresenter.getUserId());
            feedbackPresenter.commitInfo.setDeviceInfo(AppUtils.getDeviceInfo());

            // Only image1 is checked because the slot code fills slots in order from 1. With no
            // first image the text is submitted at once; otherwise image1 is uploaded as slot 1
            // with a callback that wraps the presenter.
            if (TextUtils.isEmpty(feedbackPresenter.image1)) {
                feedbackPresenter.submitFeedback(feedbackPresenter.commitInfo);
                return;
            }
            feedbackPresenter.uploadImage(feedbackPresenter.image1, 1, new ImageLoadCallback(feedbackPresenter));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lets a multi-line field scroll inside a scrolling parent. range is the text layout
        // height minus the visible inner height. For example, a 600 px layout in a 300 px view
        // with 20 px top and bottom padding gives 600 − 260 = 340. While the field can scroll, the
        // parent is told not to intercept touches until ACTION_UP.
        if (v.getId() == R.id.voice_activity_feed_back_advice_et || v.getId() == R.id.voice_activity_feed_back_phone_et) {
            //滚动的距离
            int scrollY = adviceEt.getScrollY();
            //计算控件可以滚动的范围
            int range = adviceEt.getLayout().getHeight() - (adviceEt.getHeight() - adviceEt.getCompoundPaddingTop() - adviceEt.getCompoundPaddingBottom());
            //可以垂直滚动时，不让父控件拦截触摸事件
            if (range != 0 && (scrollY > 0 || scrollY < range - 1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the view's own handling, so the field still scrolls
        // and places the cursor.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
        // Only successful results are handled, and only while the presenter has a handler. A
        // missing intent or a URI that resolves to no path ends in a toast.
        if (feedbackPresenter.handler != null && resultCode == RESULT_OK) {
            String imagePath = null;
            if (data != null) {
                imagePath = AppHelper.getPathFromUri(feedbackPresenter.getContext(), data.getData());
            }
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showShort(StringDecoder.decode(""));
            } else {
                // Request codes 1 to 3 store the path in the matching field. Any other code stores
                // nothing but is still forwarded to the handler below.
                switch (requestCode) {
                    case 1:
                        feedbackPresenter.image1 = imagePath;
                        break;
                    case 2:
                        feedbackPresenter.image2 = imagePath;
                        break;
                    case 3:
                        feedbackPresenter.image3 = imagePath;
                        break;
                    default:
                        // do nothing
                        break;
                }
                // The path is stored before the handler is notified, so onLoadResult can clear it
                // again if the file cannot be decoded.
                feedbackPresenter.handler.onLoadResult(requestCode, imagePath);
            }
        }
    }

    @Override
    public void onLoadResult(int requestCode, String imagePath) {
        // inSampleSize 4 decodes at a quarter of the width and height, so a 4000×3000 photo
        // becomes a 1000×750 thumbnail with a sixteenth of the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // An undecodable file clears the slot's stored path and leaves the layout untouched, so
        // the slot stays empty.
        if (bitmap == null) {
            ((FeedbackPresenter) presenter).clearImagePath(requestCode);
            return;
        }

        // Filling a slot shows its container and hides its placeholder. The next slot's
        // placeholder appears only if that slot is still empty. Slot 3 has no next slot to reveal.
        switch (requestCode) {
            case 1:
                picFirstIv.setImageBitmap(bitmap);
                picFirstRl.setVisibility(View.VISIBLE);
                picPlaceFirst.setVisibility(View.GONE);

                String imageSecond = ((FeedbackPresenter) presenter).getImagePath(2);
                if (TextUtils.isEmpty(imageSecond)) {
                    picPlaceSecond.setVisibility(View.VISIBLE);
                } else {
                    picPlaceSecond.setVisibility(View.GONE);
                }
                break;

            case 2:
                picSecondIv.setImageBitmap(bitmap);
                picSecondRl.setVisibility(View.VISIBLE);
                picPlaceSecond.setVisibility(View.GONE);

                String imageThird = ((FeedbackPresenter) presenter).getImagePath(3);
                if (TextUtils.isEmpty(imageThird)) {
                    picPlaceThird.setVisibility(View.VISIBLE);
                } else {
                    picPlaceThird.setVisibility(View.GONE);
                }
                break;

            case 3:
                picThirdIv.setImageBitmap(bitmap);
                picThirdRl.setVisibility(View.VISIBLE);
                picPlaceThird.setVisibility(View.GONE);
                break;

            default:
                // do nothing
                break;
        }
    }

    /**
     * 如果图片有变化，重新排列图片导航槽
     *
     * @param requestCode 图片索引
     */
    public final void refreshPicLayout(int requestCode) {
        ((FeedbackPresenter) presenter).clearImagePath(requestCode);
        switch (requestCode) {
            // If slot 2 is empty, deleting slot 1 leaves nothing. Every container and placeholder
            // is hidden except the first placeholder.
            case 1:
                String imageSecond = ((FeedbackPresenter) presenter).getImagePath(2);
                if (TextUtils.isEmpty(imageSecond)) {
                    picFirstRl.setVisibility(View.GONE);
                    picPlaceFirst.setVisibility(View.VISIBLE);

                    picSecondRl.setVisibility(View.GONE);
                    picPlaceSecond.setVisibility(View.GONE);

                    picThirdRl.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.GONE);
                } else {
                    // After each moveImagePath call, the slot is redrawn from getImagePath for
                    // that slot. With three images, slot 1 is redrawn first and then slot 2, and
                    // slot 3 is emptied.
                    String imageThird = ((FeedbackPresenter) presenter).getImagePath(3);
                    if (TextUtils.isEmpty(imageThird)) {
                        ((FeedbackPresenter) presenter).moveImagePath(1, 2);
                        showPicture(1, ((FeedbackPresenter) presenter).getImagePath(1));

                        picSecondRl.setVisibility(View.GONE);
                        picPlaceSecond.setVisibility(View.VISIBLE);
                    } else {
                        ((FeedbackPresenter) presenter).moveImagePath(1, 2);
                        showPicture(1, ((FeedbackPresenter) presenter).getImagePath(1));
                        ((FeedbackPresenter) presenter).moveImagePath(2, 3);
                        showPicture(2, ((FeedbackPresenter) presenter).getImagePath(2));

                        picThirdRl.setVisibility(View.GONE);
                        picPlaceThird.setVisibility(View.VISIBLE);
                    }

                    picThirdRl.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.GONE);
                }
                break;
            case 2:
                // If slot 3 is empty, deleting slot 2 keeps slot 1 shown and turns slot 2 back
                // into a placeholder. Otherwise slot 3's image moves into slot 2 and slot 3
                // becomes a placeholder.
                String imageThird = ((FeedbackPresenter) presenter).getImagePath(3);
                if (TextUtils.isEmpty(imageThird)) {
                    picFirstRl.setVisibility(View.VISIBLE);
                    picPlaceFirst.setVisibility(View.GONE);

                    picSecondRl.setVisibility(View.GONE);
                    picPlaceSecond.setVisibility(View.VISIBLE);

                    picThirdRl.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.GONE);
                } else {
                    ((FeedbackPresenter) presenter).moveImagePath(2, 3);
                    showPicture(2, ((FeedbackPresenter) presenter).getImagePath(2));
                    picSecondRl.setVisibility(View.VISIBLE);
                    picPlaceSecond.setVisibility(View.GONE);

                    picThirdRl.setVisibility(View.GONE);
                    picPlaceThird.setVisibility(View.VISIBLE);
                }
                break;
            // The last slot has nothing after it to shift, so it only switches back to its
            // placeholder.
            case 3:
                picThirdRl.setVisibility(View.GONE);
                picPlaceThird.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示图片
     *
     * @param requestCode 图片索引
     * @param imagePath   路径
     */
    public final void showPicture(int requestCode, String imagePath) {
        // Decodes at full size, unlike the sampled decode in onLoadResult. If the decode fails,
        // the slot keeps whatever bitmap it showed before.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (null == bitmap) {
            return;
        }

        switch (requestCode) {
            case 1:
                picFirstIv.setImageBitmap(bitmap);
                break;
            case 2:
                picSecondIv.setImageBitmap(bitmap);
                break;
            case 3:
                picThirdIv.setImageBitmap(bitmap);
                break;
            default:
                // do nothing
                break;
        }
    }
}
