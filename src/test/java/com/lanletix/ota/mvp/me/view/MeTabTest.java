/*
 * Robolectric tests for the Me tab of HomeActivity and the screens it opens: personal info,
 * logout, language, invite, team, bulletins, feedback and customer service. A test logs in,
 * reaches the tab through meTab or launches a screen directly, and taps through it. It then checks
 * the screen and the state that results, whether in MMKV, in the test server's store, or in the
 * queue of started activities. Dialogs are answered through okInDialog, and permission prompts
 * through allow. Invitees and seed overrides are written into the store before the screen that
 * reads them is launched.
 */
package com.lanletix.ota.mvp.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.lanletix.ota.R;
import com.lanletix.ota.mvp.LanguageActivity;
import com.lanletix.ota.mvp.LoginRegisterActivity;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.mvp.mall.address.view.AddressManagerActivity;
import com.lanletix.ota.mvp.mall.order.view.OrderListActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import java.io.File;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.MeApi;
import server.User;

/** The "Me" tab and what it opens: profile, logout, language, invite, team, bulletins, feedback. */
public class MeTabTest extends AppTest {

    /**
     * Runs before every test. The sample user's token and English are set before any screen reads
     * them.
     */
    @Before
    public void logIn() {
        logInAsSampleUser();
        MMKVTools.saveLanguage("en");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** HomeActivity on its "me" tab, once the user info is in. */
    private static HomeActivity meTab() {
        // The tab is switched after launch. Waiting for a non-empty level text makes sure the user
        // info request has answered before any assertion.
        HomeActivity home = launch(HomeActivity.class);
        CustomTabLayout tabs = home.findViewById(R.id.home_tab_layout);
        tabs.setCurrentTab(tabs.getTabCount() - 1); // "me" is the last tab
        waitUntil("the user", () -> !text(home, R.id.level_text_view).isEmpty());
        return home;
    }

    private static void okInDialog() {
        // Works on the most recent dialog only. If no dialog was shown, it throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok_button).performClick();
    }

    /** Grants what activity asked for, as the system dialog would. */
    private static void allow(Activity activity) {
        // Grants every permission in the last request and reports each as granted, because zero is
        // PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    private User sample() {
        // Reads the sample user while holding the store's monitor, so the profile fields can be
        // compared after a screen changed them.
        synchronized (server.store()) {
            return server.store().user(SAMPLE_UID);
        }
    }

    private User addInvitee(String phone) {
        // A user whose inviter is the sample user. This is what puts one member in the sample
        // user's team count and list.
        User u = new User();
        u.username = phone;
        u.inviter = SAMPLE_UID;
        synchronized (server.store()) {
            return server.store().addUser(u);
        }
    }

    @Test
    public void meTabShowsTheUsersFigures() {
        // The invitee is added before the tab loads, so the team figure reads 1.
        addInvitee("13900139000");
        HomeActivity home = meTab();
        assertEquals("OTA测试用户", text(home, R.id.nick_text_view));
        assertEquals("Registered: 2020-01-01", text(home, R.id.level_text_view));
        // The figures come from a later request than the nick and level. So they are waited for
        // together rather than asserted at once.
        waitUntil("the figures", () -> text(home, R.id.contract_num_text_view).equals("2000.0000")
                && text(home, R.id.star_text_view).equals("20.5000") && text(home, R.id.group_num_text_view).equals("1")
                && text(home, R.id.total_power_text_view).equals("1250.5000")
                && text(home, R.id.authentication_status_text_view).equals("Not verified"));
        // Loading the tab stores the invitation code in MMKV as a side effect.
        assertEquals("OTA001", MMKVTools.getInvitationCode());
    }

    @Test
    public void theThirdSeedUserWithoutNickOrPayPasswordSeesThePhoneAndIsAskedToSetOne() {
        MMKVTools.saveToken("10003");
        HomeActivity home = meTab();
        // Without a nick the phone number is shown masked.
        assertEquals("136****6000", text(home, R.id.nick_text_view));
        // Without a pay password the tab opens a prompt. Its OK button leads to
        // SetSafePasswordActivity.
        waitUntil("the prompt", () -> ShadowDialog.getLatestDialog() != null);
        okInDialog();
        assertEquals(SetSafePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabOpensEachScreen() {
        HomeActivity home = meTab();
        // entries and screens pair by index. Each tap must start exactly one activity, because
        // each pass takes one from the started queue.
        int[] entries = {R.id.info_container, R.id.invite_button, R.id.group_container, R.id.news_container,
                R.id.feedback_container, R.id.language_image_view, R.id.mall_address_container, R.id.order_container};
        Class<?>[] screens = {PersonalInfoActivity.class, InviteActivity.class, MyGroupActivity.class,
                BulletinListActivity.class, FeedbackSubmitActivity.class, LanguageActivity.class,
                AddressManagerActivity.class, OrderListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(home, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changeTheNickRefusingAnEmptyOneThenTheAvatar() {
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        waitUntil("the nick", () -> text(info, R.id.nick_text_view).equals("OTA测试用户"));
        tap(info, R.id.nick_container);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.dialog_content_edit_text)).setText("");
        // An empty nick is refused with a toast, and the dialog stays open so the same dialog can
        // be reused below.
        okInDialog();
        assertEquals("Enter a nickname", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        ((TextView) edit.findViewById(R.id.dialog_content_edit_text)).setText("小明");
        okInDialog();
        waitUntil("the new nick", () -> text(info, R.id.nick_text_view).equals("小明"));
        // The new nick must be both shown and saved for the sample user in the store.
        assertEquals("小明", sample().name);

        tap(info, R.id.avatar_container);
        allow(info);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        // A real image from the app's resources, so the chosen file has content that can be
        // decoded.
        File image = new File("src/main/res/drawable-xxhdpi/ic_language_en.png");
        shadowOf(info).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ImageView avatar = info.findViewById(R.id.avatar_image_view);
        // The avatar counts as updated once its drawable no longer comes from the default avatar
        // resource.
        waitUntil("the uploaded avatar shown", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.image_avatar_def);
        // This is the first upload of the test, so the server names the file upload1.
        assertTrue(sample().avatar.endsWith("/files/upload1.png"));
    }

    @Test
    public void logOutFromMeOrFromPersonalInfoClosesEveryScreenBehindTheLogin() {
        HomeActivity home = meTab();
        tap(home, R.id.login_out_button);
        okInDialog();
        // Logging out starts LoginActivity and then LoginRegisterActivity, in that order, and
        // finishes the home screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The token is cleared, but the language setting survives the logout.
        assertEquals("", MMKVTools.getToken());
        assertEquals("en", MMKVTools.getLanguage());

        logInAsSampleUser();
        HomeActivity again = launch(HomeActivity.class);
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        tap(info, R.id.login_out_button);
        okInDialog();
        follow(info, LoginActivity.class);
        // Logging out from personal info also finishes the HomeActivity launched before it, not
        // only the current screen.
        assertTrue(info.isFinishing() && again.isFinishing());
        assertEquals("", MMKVTools.getToken());
    }

    @Test
    public void switchTheLanguageToEnglishAndBack() {
        // An empty language setting makes the app start in Chinese, as the tab title and flag
        // below show.
        MMKVTools.saveLanguage("");
        HomeActivity home = meTab();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_tab_layout)).getChildAt(0);
        assertEquals("我的", ((TextView) tabs.getChildAt(tabs.getChildCount() - 1)).getText().toString());
        assertEquals(R.drawable.ic_language_zh, shadowOf(((ImageView) home.findViewById(R.id.language_image_view)).getDrawable()).getCreatedFromResId());
        tap(home, R.id.language_image_view);
        LanguageActivity language = follow(home, LanguageActivity.class);
        assertTrue(language.findViewById(R.id.zh_text_view).isSelected());
        tap(language, R.id.en_text_view);
        // Choosing English finishes both the language screen and the old home screen, and starts a
        // new HomeActivity in the new locale.
        assertTrue(home.isFinishing() && language.isFinishing());
        HomeActivity english = follow(language, HomeActivity.class);
        assertEquals("en", MMKVTools.getLanguage());
        assertEquals("Me", english.getString(R.string.me_tab));
        // The switch also changes the default locale, not only the saved setting.
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals(R.drawable.ic_language_en, shadowOf(((ImageView) english.findViewById(R.id.language_image_view)).getDrawable()).getCreatedFromResId());

        LanguageActivity back = launch(LanguageActivity.class);
        tap(back, R.id.zh_text_view);
        // Switching back to Chinese restarts home with the Chinese tab title.
        assertEquals("我的", follow(back, HomeActivity.class).getString(R.string.me_tab));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the saved image
    public void inviteShowsCopiesAndSavesTheCode() {
        // Saved directly, so the screen shows the code without first loading the Me tab.
        MMKVTools.saveInvitationCode("OTA001");
        InviteActivity invite = launch(InviteActivity.class);
        assertEquals("My invitation code: OTA001", text(invite, R.id.invite_code_text_view));
        waitUntil("the QR code", () -> ((ImageView) invite.findViewById(R.id.qr_image_view)).getDrawable() != null);
        tap(invite, R.id.copy_invite_code);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("OTA001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The folder must exist before saving, because the test counts its files afterwards.
        dcim.mkdirs();
        tap(invite, R.id.toolbar_right_text_view);
        // Saving asks for a permission first. The toast and the file appear only after the grant.
        allow(invite);
        assertEquals("Screenshot saved", ShadowToast.getTextOfLatestToast());
        // Exactly one file means one save per tap.
        assertEquals(1, dcim.listFiles().length);
    }

    @Test
    public void myTeamListsAUserRegisteredWithMyInviteCode() {
        addInvitee("13900139000");
        MyGroupActivity team = launch(MyGroupActivity.class);
        ViewGroup list = team.findViewById(R.id.recycler_view);
        // The member is the second child, after one other row, so two children means the invitee
        // has arrived.
        waitUntil("the member", () -> list.getChildCount() == 2);
        assertEquals("1", text(team, R.id.total_text_view));
        assertEquals("13900139000", ((TextView) list.getChildAt(1).findViewById(R.id.account_text_view)).getText().toString());
    }

    @Test
    public void myTeamKeepsOneListWhenRecreated() {
        ActivityController<MyGroupActivity> team = build(MyGroupActivity.class, null).setup();
        // After recreation the container must still hold a single child, so the list is not added
        // a second time.
        team.recreate();
        assertEquals(1, ((ViewGroup) team.get().findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void bulletinsAreListedNewestFirst() {
        BulletinListActivity bulletins = launch(BulletinListActivity.class);
        ViewGroup list = bulletins.findViewById(R.id.recycler_view);
        // Three children means all seeded bulletins are shown. The first of them must be the
        // newest.
        waitUntil("the bulletins", () -> list.getChildCount() == 3);
        assertEquals("OTA 矿池收益调整公告", ((TextView) list.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("2024-05-01", ((TextView) list.getChildAt(0).findViewById(R.id.time_text_view)).getText().toString());
    }

    @Test
    public void feedbackNeedsATypeAndMoreThanTenCharacters() {
        FeedbackSubmitActivity feedback = launch(FeedbackSubmitActivity.class);
        View submit = feedback.findViewById(R.id.submit_button);
        // The types load asynchronously, so the type view is tapped again on each poll until its
        // popup exists.
        waitUntil("the types", () -> {
            tap(feedback, R.id.type_text_view);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Eleven characters are long enough, yet submit stays disabled while no type is chosen.
        type(feedback, R.id.depict_edit, "0123456789a");
        assertFalse("no type yet", submit.isEnabled());
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // Position 1 picks the second type. The test expects it to be sent to the server as type
        // "2".
        types.performItemClick(types, 1, 1);
        assertEquals("账户问题", text(feedback, R.id.type_text_view));
        // Exactly ten characters with a type chosen still leave submit disabled. The description
        // must be longer than ten.
        type(feedback, R.id.depict_edit, "0123456789");
        assertFalse("ten characters", submit.isEnabled());
        type(feedback, R.id.depict_edit, "余额显示不正确，请核实一下");
        tap(feedback, R.id.submit_button);
        waitUntil("the submission", feedback::isFinishing);
        assertEquals("Feedback sent", ShadowToast.getTextOfLatestToast());
        // The server keeps submissions in order. The only one so far carries the chosen type and
        // the sample user's uid.
        MeApi.Feedback sent = server.module(MeApi.class).feedbacks.get(0);
        assertEquals("2", sent.type);
        assertEquals(SAMPLE_UID, sent.uid);
    }

    @Test
    public void customerServiceOpensFromFeedbackAndShowsTheContacts() {
        FeedbackSubmitActivity feedback = launch(FeedbackSubmitActivity.class);
        tap(feedback, R.id.toolbar_right_text_view);
        FeedbackActivity service = follow(feedback, FeedbackActivity.class);
        waitUntil("the contacts", () -> text(service, R.id.qq_text_view).equals("QQ群 123456789"));
        assertEquals("OTA官方", text(service, R.id.wechat_name_text_view));
        // Each contact field is filled from the custom_service seed answer.
        assertEquals("business@ota.example", text(service, R.id.email_text_view_));
        assertEquals("客服QQ 800800800", text(service, R.id.qq_text_view_));

        // A copy of the seed answer without its WeChat entry. Routing it below replaces the
        // server's answer for later requests to this endpoint.
        JsonObject noWechat = server.store().seed("custom_service").getAsJsonObject();
        noWechat.remove("wx");
        server.route("wallet", "tTK", "getLxwm", req -> noWechat);
        FeedbackActivity again = launch(FeedbackActivity.class);
        waitUntil("the contacts without WeChat", () -> text(again, R.id.qq_text_view).equals("QQ群 123456789"));
        // A missing WeChat entry is shown as "--", while the other contacts still appear.
        assertEquals("--", text(again, R.id.wechat_name_text_view));
        assertEquals("客服QQ 800800800", text(again, R.id.qq_text_view_));
    }
}
