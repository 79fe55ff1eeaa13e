/*
 * Shows the signed-in user's avatar and nickname, and lets the user change either one or sign out.
 * On creation it asks a MePresenter for the user record, using the token read from MMKVTools. The
 * presenter answers through the MeContract.View callbacks, which fill the two views. Tapping the
 * avatar opens the picture selector once camera and storage permissions are held; the picked file
 * goes from onActivityResult to uploadAvatar and comes back through onSubmitAvatarSuccess. Fetch,
 * upload and nick edit all share one presenter, created on first need and detached in onDestroy.
 */
package com.lanletix.ota.mvp.me.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.mvp.LoginRegisterActivity;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.me.contract.MeContract;
import com.lanletix.ota.mvp.me.presenter.MePresenter;
import com.lanletix.ota.tools.AppManager;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.StringTools;
import com.lanletix.ota.widget.dialog.EditDialog;
import com.lanletix.ota.widget.dialog.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonalInfoActivity extends BaseActivity implements MeContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.avatar_image_view)
    CircleImageView avatarImageView;
    @BindView(R.id.nick_text_view)
    TextView nickTextView;

    private final static int RC_OPEN_ALBUM = 201;
    private final static int RC_CAMERA_STORAGE_PERM = 122;
    /**
     * All three permissions must be held before the selector opens, because it can both browse
     * storage and take a photo (isCamera(true)).
     */
    private final static String[] PERM_CAMERA_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Created by whichever of fetchPersonalInfo, uploadAvatar or the nick dialog runs first; it
     * stays null if none ran, which onDestroy checks.
     */
    MeContract.Presenter mMePresenter;
    /**
     * Built once and reused, so repeated taps on sign-out show the same dialog instead of stacking
     * new ones.
     */
    MessageDialog mLoginOutDialog;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.personal_information));
        fetchPersonalInfo();
    }

    @OnClick({R.id.avatar_container, R.id.nick_container, R.id.login_out_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_container:
                //open album
                openAlbum();
                break;
            case R.id.nick_container:
                //edit nick
                showEditNickDialog();
                break;
            case R.id.login_out_button:
                //login out
                showLoginOutDialog();
                break;
        }
    }

    /**
     * Builds the sign-out confirmation on first use, and shows it only when it is not already
     * visible.
     */
    private void showLoginOutDialog() {
        if (mLoginOutDialog == null) {

            mLoginOutDialog = new MessageDialog(this)
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setMessage(getString(R.string.login_out_message))
                    .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOkButtonClick(MessageDialog dialog) {
                            dialog.dismiss();
                            //清除登录用户信息

                            MMKVTools.clearAll(PersonalInfoActivity.this);

                            //返回登录界面，关闭当前页面
                            Intent[] intents = {new Intent(PersonalInfoActivity.this, LoginActivity.class)};

                            startActivities(intents);

                            // Runs after startActivities, so the login screen already exists when
                            // the other activities are finished; the two classes passed are the
                            // login screens.
                            AppManager.getInstance().finishOtherActivity(LoginRegisterActivity.class, LoginActivity.class);

                        }
                    });
        }

        if (!mLoginOutDialog.isShowing()) {
            mLoginOutDialog.show();
        }
    }

    /**
     * The user record is not returned here; it arrives later through bindUserInfo once the
     * presenter's request completes.
     */
    private void fetchPersonalInfo() {
        if (mMePresenter == null) {
            mMePresenter = new MePresenter(this);
        }
        mMePresenter.fetchUserInfo(MMKVTools.getToken());
    }

    private void uploadAvatar(String path) {

        // A null or empty path from the selector is dropped before it reaches the presenter.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (mMePresenter == null) {
            mMePresenter = new MePresenter(this);
        }
        mMePresenter.submitAvatar(path);
    }

    /**
     * A new dialog is built on every tap and prefilled with the nick cached in MMKVTools, not with
     * the text currently shown.
     */
    private void showEditNickDialog() {
        new EditDialog(this)
                .setTitle(getString(R.string.nickname))
                .setContentHintText(getString(R.string.input_nick_hint))
                .setContentText(MMKVTools.getNick())
                .setHintTextColor(getResources().getColor(R.color.color484B68))
                .setContentColor(getResources().getColor(R.color.white))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkButtonClickListener(new EditDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOkButtonClick(EditDialog dialog, String contentText) {

                        // An empty entry keeps the dialog open and repeats the hint as a toast, so
                        // only non-empty text is dismissed and submitted; a string of spaces has
                        // non-zero length and still passes.
                        if (TextUtils.isEmpty(contentText)) {
                            showToast(getString(R.string.input_nick_hint));
                            return;
                        }

                        dialog.dismiss();

                        if (mMePresenter == null) {
                            mMePresenter = new MePresenter(PersonalInfoActivity.this);
                        }
                        mMePresenter.submitNick(contentText);
                    }
                })
                .show();
    }


    /**
     * A null user leaves both strings empty, so the avatar relies on the error drawable set below
     * and the nick shows blank. When the user has no name, the username is passed through
     * StringTools.phoneNumberFormat and shown instead.
     */
    @Override
    public void bindUserInfo(User user) {
        String avatarUrl = "";
        String name = "";
        if (user != null) {
            avatarUrl = user.getAvatar();

            name = user.getName();

            if (TextUtils.isEmpty(name)) {
                name = StringTools.phoneNumberFormat(user.getUsername());
            }
        }


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.image_avatar_def);
        GlideLoadUtils.getInstance().glideLoad(this, avatarUrl, avatarImageView, requestOptions);

        nickTextView.setText(name);
    }

    @Override
    public void onSubmitNickSuccess(String nick) {
        nickTextView.setText(nick);
    }

    /**
     * Loads the returned avatar address with the same default error drawable as bindUserInfo, then
     * clears the picture selector's cached files now that the upload has been accepted.
     */
    @Override
    public void onSubmitAvatarSuccess(String avatar) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.image_avatar_def);
        GlideLoadUtils.getInstance().glideLoad(this, avatar, avatarImageView, requestOptions);

        PictureFileUtils.deleteCacheDirFile(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with a different result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_OPEN_ALBUM:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 优先取压缩路径，其次裁剪路径

                    if (selectList != null && selectList.size() > 0) {
                        // Single selection mode means only the first item matters. The compressed
                        // path wins even when isCut() is also true; with compress(true) and
                        // enableCrop(true), a finished pick normally uploads the compressed file.
                        LocalMedia media = selectList.get(0);
                        if (media != null) {
                            String path;
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else if (media.isCut()) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }

                            //上传头像
                            uploadAvatar(path);
                        }
                    }

                    break;
            }
        }
    }


    /**
     * EasyPermissions calls this again after RC_CAMERA_STORAGE_PERM is granted. Without the
     * permissions it asks for them and returns. With them it opens a single-image gallery with a
     * camera tile, a 1:1 circular crop of 162 by 162, crop quality 80, and synchronous
     * compression.
     */
    @AfterPermissionGranted(RC_CAMERA_STORAGE_PERM)
    private void openAlbum() {
        if (hasCameraAndStorage()) {
            // 进入相册
            PictureSelector.create(PersonalInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .cropCompressQuality(80)// 裁剪压缩质量
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(1, 1)// 1:1 正方形
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .cropWH(162, 162)
                    .rotateEnabled(true)// 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .forResult(RC_OPEN_ALBUM);

        } else {
            requestCameraAndStoragePerm();
        }
    }

    private boolean hasCameraAndStorage() {
        return EasyPermissions.hasPermissions(this, PERM_CAMERA_STORAGE);
    }


    /**
     * Shows the rationale string and asks for all three permissions under RC_CAMERA_STORAGE_PERM,
     * so the grant result reruns openAlbum.
     */
    private void requestCameraAndStoragePerm() {

        EasyPermissions.requestPermissions(this, getString(R.string.request_camera_read_write_permissions),
                RC_CAMERA_STORAGE_PERM, PERM_CAMERA_STORAGE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers the @AfterPermissionGranted
        // rerun of openAlbum.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限请求结果交给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * The presenter is told to drop this view before teardown; it is null when no request was ever
     * made.
     */
    @Override
    protected void onDestroy() {

        if (mMePresenter != null) {
            mMePresenter.dropView();
        }

        super.onDestroy();
    }

    /**
     * This screen leaves these two contract callbacks empty.
     */
    @Override
    public void bindTotalPower(String totalPower) {

    }

    @Override
    public void bindPayPasswordStatus(boolean hasPayPassword) {

    }
}
