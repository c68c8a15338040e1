/*
 * Settings screen: setBindData loads the user's nickname, mobile and avatar through getUserInfo
 * and routes five clickable views to onViewClick. Changing the avatar is a chain of results.
 * choiceFromAlbum picks an image (request 1), and cropPhoto passes it to a crop intent that writes
 * pic.jpg on external storage, with the location kept in photoOutputUri (request 2). The cropped
 * file is then uploaded and reloaded. modifiedData is set by a nickname result or a finished
 * upload, and it decides whether finish returns RESULT_OK or RESULT_CANCELED to the caller.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.GetImagePath;

import java.io.File;
import java.util.List;

/**
 * 设置界面
 */

public class SetingActivity extends BaseActivity {

    private static final String TAG = "SetingActivity";

    @BindViews({R.id.seting_rltel, R.id.seting_rlaccount, R.id.seting_rladvator, R.id.seting_rlidentification, R.id.seting_rlname})
    List<View> list_view;

    @BindView(R.id.seting_advator)
    ImageView mPhotoIV;
    @BindView(R.id.tv_phone_num)
    TextView mPhoneNumTV;
    @BindView(R.id.seting_name)
    TextView mNameTV;

    MineController mineController;


    @Override
    protected int getLayoutview() {
        return R.layout.activity_seting;
    }

    @Override
    public String setTitleName() {
        return "设置中心";
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.seting_rladvator:
                choiceFromAlbum();
                break;
            case R.id.seting_btnexist:
                // Only the saved token is removed, and it is committed synchronously before the
                // app exits and the login screen opens.
                sharedPreferences.edit().remove("token").commit();
                MyApplication.getInstance().exit();
                BaseStartActivity.startActivity(this, new Intent(this, LoginActivity.class));
                break;
            case R.id.seting_rlname:
                // The nickname screen's OK result carries the new name under "nick_name".
                startActivityForResult(new Intent(this, ModifyNickNameActivity.class), REQUEST_MODIFY_NICK_NAME);
                break;
            case R.id.seting_rlaccount:
                // The account screen shares REQUEST_MODIFY_NICK_NAME, so its OK result also goes
                // through the nickname branch and reads "nick_name".
                startActivityForResult(new Intent(this, AccountManagerActivity.class), REQUEST_MODIFY_NICK_NAME);
                break;

            case R.id.seting_real_name_identity:
                Intent intent = new Intent(this, RealNameIdentifyActivity.class);
                // userInfoData stays null until getUserInfo succeeds, so a tap before then passes
                // null.
                intent.putExtra("key_user_info_data", userInfoData);
                startActivity(intent);
                break;
        }
    }

    private void choiceFromAlbum() {

        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, CHOICE_FROM_ALBUM_REQUEST_CODE);

    }

    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 1;
    private static final int CROP_PHOTO_REQUEST_CODE = 2;
    private static final int REQUEST_MODIFY_NICK_NAME = 3;
    /**
     * Set in cropPhoto, and read when the crop returns and in loadImage.
     */
    private Uri photoOutputUri;
    /**
     * Read in finish to choose the result code.
     */
    private boolean modifiedData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. A cancelled pick or crop changes nothing and leaves
        // modifiedData as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MODIFY_NICK_NAME:
                    String nickName = data.getStringExtra("nick_name");
                    mNameTV.setText(nickName);
                    modifiedData = true;
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:

                    Uri inputUri = data.getData();
                    cropPhoto(inputUri);

                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    try {
                        // Any exception here, such as a path that cannot be resolved, is printed
                        // and swallowed, and no upload starts.
                        String path = GetImagePath.getPath(this, photoOutputUri);
                        File file = new File(path);
                        if (file.exists()) {
                            // On success the screen counts as modified and the avatar is reloaded
                            // from the local cropped file. A failed upload is ignored.
                            mineController.uploadPhoto(new CommonInterface1() {
                                @Override
                                public void sucess(Object o) throws Exception {
                                    modifiedData = true;
                                    loadImage();
                                }

                                @Override
                                public void failed(Object o) throws Exception {

                                }
                            }, file, token, user_id);
                        } else {
                            ToastUtils.showShort("图片未找到！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }


    }

    /**
     * Every crop writes to the same pic.jpg, so the disk and memory caches are skipped; a cached
     * image under the same Uri would otherwise show the earlier picture.
     */
    private void loadImage() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        Glide.with(SetingActivity.this).load(photoOutputUri)
                .apply(requestOptions)
                .into(mPhotoIV);
    }

    @Override
    public void finish() {
        // Sets the result before super.finish, so every way of closing reports whether the name or
        // avatar changed.
        if (modifiedData) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    /**
     * Asks for a 1:1 crop scaled to 150x150 and written to the Uri from getImageUri. The read
     * grant lets the crop activity open the picked content.
     */
    private void cropPhoto(Uri inputUri) {
        Log.d(TAG + ".cropPhoto=inputUri", inputUri + "$");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The assignment stores the output Uri for the later result and passes it in the same
        // step.
        intent.putExtra("output", photoOutputUri = getImageUri());
        Log.d(TAG + ".cropPhoto", photoOutputUri.getPath() + "$");

        // The output goes to external storage, so without it a toast is shown and no crop starts.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
        } else {
            ToastUtils.showShort(R.string.plz_mount_sdcard);
        }
    }

    private Uri getImageUri() {
        // The file name is fixed, so each crop overwrites the previous one.
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pic.jpg";
        File file = new File(fileName);
        return Uri.fromFile(file);
    }

    private UserInfoData userInfoData;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

        mineController = new MineController(this, new SVProgressHUD(this));
        // Fills the name, mobile and avatar views on success. A failure is ignored, and
        // userInfoData stays null.
        mineController.getUserInfo(new CommonInterface1() {

            @Override
            public void sucess(Object json) throws Exception {
                userInfoData = ((UserInfoJson) json).getData();
                mNameTV.setText(userInfoData.getNickname());
                mPhoneNumTV.setText(userInfoData.getMobile());
                Glide.with(SetingActivity.this).load(userInfoData.getHead_pic()).into(mPhotoIV);
            }

            @Override
            public void failed(Object json) throws Exception {

            }
        }, token, user_id + "");

        // Each of these clicks reaches onViewClick through the activity as listener.
        findViewById(R.id.seting_btnexist).setOnClickListener(this);
        findViewById(R.id.seting_rladvator).setOnClickListener(this);
        findViewById(R.id.seting_rlname).setOnClickListener(this);
        findViewById(R.id.seting_rlaccount).setOnClickListener(this);
        findViewById(R.id.seting_real_name_identity).setOnClickListener(this);

    }


}
